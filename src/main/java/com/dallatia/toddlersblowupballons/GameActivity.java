/*
 * Runs the balloon game with AndEngine in a 480x800 fixed-portrait camera, embedded in an Android
 * layout. The engine calls the overrides in order: engine options, then resource loading into the
 * ResourcesManager singleton, then an empty scene with this activity as touch listener, then
 * population. Population adds background, object and menu layers and publishes the last two to
 * ResourcesManager for BalonSprite. It also starts looping music, a balloon spawner that fires
 * every 0.7 s, and a mute toggle. Dragging moves the needle along y 100. A second back press
 * within 3 s asks AdManager to show the interstitial, which ends with finish() and System.exit.
 */
package com.dallatia.toddlersblowupballons;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

public class GameActivity extends LayoutGameActivity implements IOnSceneTouchListener {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final int WIDTH = 480;
    /**
     * The background is placed at (240, 400), half of WIDTH and HEIGHT.
     */
    private static final int HEIGHT = 800;
    /**
     * MUTE and UNMUTE are passed straight to setVolume as volumes 0 and 1.
     */
    public static final int MUTE = 0; // mutes music 
    public static final int UNMUTE = 1; // sets music on again
    // ===========================================================
    // Fields
    // ===========================================================
    static Random rnd = new Random();
    Sprite BackGroundSprite;
	public Sprite needleSprite;
	ButtonSprite pauseButtonSprite;
	ButtonSprite playButtonSprite;
	ITextureRegion region;
	private Scene mScene;	
	int backPresses = 0;
    private Camera mCamera;
    
    
    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public EngineOptions onCreateEngineOptions() {
        mCamera = new Camera(0, 0, WIDTH, HEIGHT); // creates a camera
        // FillResolutionPolicy stretches the 480x800 camera to fill the screen, so the aspect
        // ratio is not kept.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),mCamera);

        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);

        return engineOptions;
    }

	

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// This must run before any getInstance use. BalonSprite copies getInstance() into a static
		// field when first loaded, which happens in the spawn timer, after this call.
		ResourcesManager.prepareManager(mEngine, this, mCamera, getVertexBufferObjectManager());//creates resoucemanager instance
		ResourcesManager.getInstance().loadGraphics();
		ResourcesManager.getInstance().loadAudios();	
		ResourcesManager.getInstance().loadFonts();
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
 	}

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
    	mScene = new Scene();
    	mScene.setOnSceneTouchListener(this);
    	// Front-to-back traversal offers each touch first to the most recently attached touch
    	// areas.
    	mScene.setOnAreaTouchTraversalFrontToBack();
    	
        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
		
    }
    

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
    	
    	// nextInt(2) yields only 0 or 1, so one branch always sets BackGroundSprite.
    	int roll = rnd.nextInt(2);	//select background randomly
    	
    	if (roll == 0) {
			
    		BackGroundSprite = new Sprite( 240, 400,
    				ResourcesManager.getInstance().mBackGroundRegion,
    				this.getVertexBufferObjectManager());
		} else if (roll == 1) {
			BackGroundSprite = new Sprite( 240, 400,
					ResourcesManager.getInstance().mBackGroundRegion1,
					this.getVertexBufferObjectManager());
		}
    	Entity backgroundEntity = new Entity();
    	backgroundEntity.attachChild(BackGroundSprite);
    	mScene.attachChild(backgroundEntity);
    	
    	Entity objectEntity = new Entity(); 
    	 // This must be set before the spawner's first tick, because every BalonSprite constructor
    	 // attaches itself to objectEntity.
    	 ResourcesManager.getInstance().objectEntity = objectEntity;
    	
    	needleSprite = new Sprite(240, 100,
    			ResourcesManager.getInstance().needleRegion,
    			this.getVertexBufferObjectManager());
    	
    	objectEntity.attachChild(needleSprite);
    	mScene.registerTouchArea(needleSprite);
    	
		// Attached after the background and before the menu layer, so balloons draw above the
		// background and below the buttons.
		mScene.attachChild(objectEntity);
    	
    	ResourcesManager.getInstance().mMusic.play();
    	ResourcesManager.getInstance().mMusic.setLooping(true);
    	
    	mScene.registerUpdateHandler(new TimerHandler(0.7f, true,
    			new ITimerCallback() {

    				@Override
    				public void onTimePassed(TimerHandler pTimerHandler) {
    					// The roll lies in 0..12. A roll of 0 keeps the previous region, so after
    					// a roll of 5, a 0 spawns another balloon 5. Only a 0 before any other
    					// roll spawns nothing.
    					int roll = rnd.nextInt(13);
    					if (roll == 1) {
    						region = ResourcesManager.getInstance().mBalon1Region;
    					} else if (roll == 2) {
    						region = ResourcesManager.getInstance().mBalon2Region;
    					} else if (roll == 3) {
    						region = ResourcesManager.getInstance().mBalon3Region;
    					} else if (roll == 4) {
    						region = ResourcesManager.getInstance().mBalon4Region;
    					} else if (roll == 5) {
    						region = ResourcesManager.getInstance().mBalon5Region;
    					} else if (roll == 6) {
    						region = ResourcesManager.getInstance().mBalon6Region;
    					} else if (roll == 7) {
    						region = ResourcesManager.getInstance().mBalon7Region;
    					} else if (roll == 8) {
    						region = ResourcesManager.getInstance().mBalon8Region;
    					} else if (roll == 9) {
    						region = ResourcesManager.getInstance().mBalon9Region;
    					} else if (roll == 10) {
    						region = ResourcesManager.getInstance().mBalon10Region;
    					} else if (roll == 11) {
    						region = ResourcesManager.getInstance().mBalon11Region;
    					} else if (roll == 12) {
    						region = ResourcesManager.getInstance().mBalon12Region;
    					}
    					// no region has been picked yet when the first roll is 0
    					if (region != null) {
    						// No reference is kept. The balloon attaches itself and later detaches
    						// itself through its own timer.
    						new BalonSprite(region, mScene);
    					}
    				}
    			}));
    	 Entity menuEntity = new Entity();
    	mScene.attachChild(menuEntity);
    	// The pop path swaps the score text inside menuEntity, so the layer is published here,
    	// during population.
    	ResourcesManager.getInstance().menuEntity = menuEntity;
    	// The play and pause buttons share position (450, 770), and each click swaps them. Only
    	// one is attached and registered at a time, so a single touch cannot hit both.
    	playButtonSprite = new ButtonSprite(450, 770,
    			ResourcesManager.getInstance().mPlayButtonRegion,
    			mEngine.getVertexBufferObjectManager(),
    			new ButtonSprite.OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						
				menuEntity
				.detachChild(playButtonSprite);
				mScene.unregisterTouchArea(playButtonSprite);
				menuEntity.attachChild(pauseButtonSprite);
				mScene.registerTouchArea(pauseButtonSprite);
				ResourcesManager.getInstance().mMusic.setVolume(UNMUTE);}
			
			
		});
			
		pauseButtonSprite = new ButtonSprite(450, 770,
				ResourcesManager.getInstance().mPauseButtonRegion,
				mEngine.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				menuEntity
				.detachChild(pauseButtonSprite);
				mScene.unregisterTouchArea(pauseButtonSprite);
				menuEntity.attachChild(playButtonSprite);
				mScene.registerTouchArea(playButtonSprite);
				// Pausing only mutes the music (volume 0); the music and the spawner keep running.
				ResourcesManager.getInstance().mMusic.setVolume( MUTE);}
		});
			
			// The game starts with the pause button showing and the music audible.
			menuEntity.attachChild(pauseButtonSprite);
			mScene.registerTouchArea(pauseButtonSprite);
    	
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
    @Override
    protected void onPause() {
    	ResourcesManager.getInstance().mMusic.pause();
    	super.onPause();
    }
    @Override
    protected void onRestart() {
    	// The music resumes in onRestart, which follows onStop, not in onResume.
    	ResourcesManager.getInstance().mMusic.resume();
    	super.onRestart();
    }
    // ===========================================================
    // Methods
    // ===========================================================

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}

    @Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Only the interstitial is requested, loading early so it may be ready when the player
		// exits; no banner is added.
		AdManager.showAds(AdManager.INTERSTITIAL, this);
	}
    
  
    @Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first press sets 1, shows the toast and starts a 3 s timer that resets
            // the count to 0. A second press within those 3 s reaches 2 and shows the ad. Any
            // further press gives 3 or more and does nothing until the timer resets.
            backPresses++;
            if (backPresses == 1) {
                Toast.makeText(getApplicationContext(),"Press Again Back", Toast.LENGTH_LONG).show();
                mScene.registerUpdateHandler(new TimerHandler(3.0f, false, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        backPresses = 0;                      
                    }
                }));
                }
            if (backPresses == 2) {
            	showAds();
            }
        }
        return false;
    }

	public void showAds() {
		// Posted to the UI thread because InterstitialAd calls must run on the main thread; this
		// also makes showAds callable from the engine thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdManager.ShowInterstatial();
			}
		});

	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		if (pSceneTouchEvent.isActionDown()) { 
					// Only x follows the finger; y is pinned at 100, so the needle slides
					// horizontally.
					needleSprite.setPosition(pSceneTouchEvent.getX(), 100);
			}
		 if (pSceneTouchEvent.isActionMove()){
			  needleSprite.setPosition(pSceneTouchEvent.getX(), 100); 
			  }
			// Returning false leaves the touch unconsumed.
			return false;
		}

}
