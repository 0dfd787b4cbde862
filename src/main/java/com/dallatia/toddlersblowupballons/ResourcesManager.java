/*
 * Keeps one static instance that carries the engine, activity, camera and vertex buffer manager,
 * the loaded textures, bomb sprite, music, sound and font, and shared game state, all as public
 * fields that other code reads and writes directly. prepareManager has to run before any load
 * method, because every load call reads engine and activity from the instance, and loadGraphics
 * also reads vbom. The three load methods do not depend on each other, and a second call replaces
 * the fields it sets. This class never sets text, Count or the two entity fields.
 */
package com.dallatia.toddlersblowupballons;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The one instance: engine objects, loaded assets and the game's shared state. */
public class ResourcesManager {

	/**
	 * Created when the class loads, so getInstance never returns null, but every field stays null
	 * or 0 until prepareManager and the load methods run.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	public ITextureRegion mBackGroundRegion, mBackGroundRegion1, needleRegion;
	public ITextureRegion mBalon1Region, mBalon2Region, mBalon3Region, mBalon4Region, mBalon5Region, mBalon6Region,
			mBalon7Region, mBalon8Region, mBalon9Region, mBalon10Region, mBalon11Region, mBalon12Region;
	public ITextureRegion mPlayButtonRegion, mPauseButtonRegion;
	public Sprite mBombSprite;
	public Music mMusic;
	public Sound mSound;
	public Font font;
	public Text text;
	public int Count;
	public Entity objectEntity, menuEntity;

	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		INSTANCE.engine = engine;
		INSTANCE.activity = activity;
		INSTANCE.camera = camera;
		INSTANCE.vbom = vbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public void loadGraphics() {
		mBackGroundRegion = createRegion("background.png", 480, 800);
		mBackGroundRegion1 = createRegion("background1.png", 480, 800);
		needleRegion = createRegion("needle.png", 10, 100);
		mBalon1Region = createRegion("balon1.png", 50, 64);
		mBalon2Region = createRegion("balon2.png", 50, 64);
		mBalon3Region = createRegion("balon3.png", 50, 64);
		mBalon4Region = createRegion("balon4.png", 50, 64);
		mBalon5Region = createRegion("balon5.png", 50, 64);
		mBalon6Region = createRegion("balon6.png", 50, 64);
		mBalon7Region = createRegion("balon7.png", 50, 64);
		mBalon8Region = createRegion("balon8.png", 50, 64);
		mBalon9Region = createRegion("balon9.png", 50, 64);
		mBalon10Region = createRegion("balon10.png", 50, 64);
		mBalon11Region = createRegion("balon11.png", 50, 64);
		mBalon12Region = createRegion("balon12.png", 50, 64);
		mPlayButtonRegion = createRegion("play.png", 60, 60);
		mPauseButtonRegion = createRegion("pause.png", 60, 60);
		// The bomb is kept as one ready-made sprite at 0,0 rather than as a region, so there is a
		// single shared instance, and it can be attached to only one parent at a time.
		mBombSprite = new Sprite(0, 0, createRegion("bomb.png", 90, 90), vbom);
	}

	/**
	 * Each image gets its own atlas of exactly width by height, with the image at its top-left
	 * corner, so the size passed must be at least the image's size. The file is read from the
	 * assets' gfx folder.
	 */
	private ITextureRegion createRegion(String fileName, int width, int height) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "gfx/" + fileName, 0, 0);
		atlas.load();
		return region;
	}

	public void loadAudios() {
		// Music and sound share one try, so if the music asset fails, mSound is never created and
		// stays null; the error is only printed, and the method returns normally.
		try {
			mMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/music.wav");
			mSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/pop.wav");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadFonts() {
		// All glyphs at size 48 share one 256 by 256 texture, and load has to run before any Text
		// uses the font.
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.BLACK);
		font.load();
	}
}
