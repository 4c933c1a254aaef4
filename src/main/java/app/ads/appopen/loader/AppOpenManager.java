/*
 * Chooses a variant that decides how ads are served: "lt" uses LayerAdManager layers, and "at"
 * uses the primary and backup units of InterstitialManager. It then checks readiness and shows
 * through the chosen path. The variant is cached in memory after the first non-empty read and
 * persisted in preferences under timeKey, so it stays fixed while that entry exists. A separate pz
 * value, taken from remote config or from preferences, is pushed into both interstitial units. The
 * shared lock serializes variant assignment and pz updates.
 */
package app.ads.appopen.loader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.appopen.AdUnit;
import app.ads.appopen.AdHelper;
import app.ads.appopen.LayerAdManager;
import app.adkit.sdk.admob.events.FullScreenAdListener;
import app.coroutine.support.CoroutineUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import lib.ads.InterstitialManager;
import lib.ads.InterstitialUnit;

public class AppOpenManager {
	public final String tag = AppOpenManager.class.getSimpleName();
	/**
	 * timeKey, pzKey and hasKey are the preference keys for the variant, the pz value and the flag
	 * set once a remote variant has been stored.
	 */
	public String timeKey;
	public String pzKey;
	public String hasKey;
	public String variant;
	public String pzValue;
	public String lastPzValue;
	/**
	 * ConfigRunnable passes this to TaskWaiter as the wait limit.
	 */
	public int timeoutMs;
	/**
	 * percent and percentOffset must add up to 100 before assignVariant can roll. With the
	 * defaults of 100 and 0, the result is always "lt".
	 */
	public int percent;
	public int percentOffset;
	/**
	 * Only AB_TEST changes how getVariant resolves the variant; every other mode goes through
	 * assignVariant.
	 */
	public LoadMode mode;
	/**
	 * When set, a layer that matches this ad according to AdHelper.isSameConfig skips the variant
	 * and goes straight to LayerAdManager.
	 */
	public AdUnit preferredAd;
	public AdUnit fallbackAd;
	public List<AdConfig> adConfigs;
	public ArrayList<LoadInfo> loadInfos;
	/**
	 * Set by ManagerAdCallback. While it is false, applyPzValue reads pz from preferences instead
	 * of remote config.
	 */
	public boolean pzEnabled;
	public static final AppOpenManager instance = new AppOpenManager();
	public final Handler mainHandler;
	public final Object lock;

	public AppOpenManager() {
		adConfigs = new ArrayList<>();
		this.timeKey = "T_K";
		this.pzKey = "PZ_K";
		this.hasKey = "HAS_K";
		this.adConfigs = new ArrayList<>();
		this.loadInfos = new ArrayList<>();
		this.timeoutMs = 3000;
		this.percent = 100;
		this.percentOffset = 0;
		this.mode = LoadMode.ONLY_3LAYERS;
		this.variant = "";
		this.pzValue = "";
		this.lastPzValue = "";
		this.preferredAd = null;
		this.fallbackAd = null;
		this.pzEnabled = false;
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.lock = new Object();
	}

	public static synchronized AppOpenManager getInstance() {
		return instance;
	}

	public final String getVariant(Context context) {
		// An empty variant means it is not resolved yet. If resolving leaves it empty, for example
		// with a null context in AB_TEST mode, callers take their default branch.
		if (this.variant.isEmpty()) {
			if (this.mode == LoadMode.AB_TEST) {
				this.loadVariantFromPrefs(context);
			} else {
				this.assignVariant(context);
			}
		}

		return this.variant;
	}

	public final void loadVariantFromPrefs(Context context) {
		// With no context, the method returns and leaves variant unchanged.
		if (context == null) {
			return;
		}
		synchronized (this.lock) {
			String stored = CoroutineUtils
					.getString(
							context
									.getApplicationContext(),
							this.timeKey,
							""
					);
			if (stored.isEmpty()) {
				String remoteVariant = FirebaseRemoteConfig
						.getInstance()
						.getString("it_3");
				// Any remote value other than "lt" or "at", including an empty one, falls back to
				// "lt".
				this.variant = !remoteVariant.equals("lt") && !remoteVariant.equals("at") ? "lt" : remoteVariant;
				Context applicationContext = context.getApplicationContext();
				String flagKey = this.hasKey;
				SharedPreferences.Editor editor = CoroutineUtils.editPrefs(applicationContext);
				// ConsentCheckCallback and ConfigSuccessListener read this flag and skip their
				// fetch and reload once it is set.
				editor.putBoolean(flagKey, true);
				editor.commit();
				CoroutineUtils.putString(
						context
								.getApplicationContext(),
						this.timeKey,
						this.variant
				);
			} else {
				// A stored value is used as is, without checking that it is "lt" or "at"; any
				// other value sends callers to their default branch.
				this.variant = stored;
			}
		}
	}

	public final void assignVariant(Context context) {
		synchronized (this.lock) {
			this.variant = CoroutineUtils.getString(
					context,
					this.timeKey, ""
			);
			if (this.variant.isEmpty()) {
				if (this.percent
						+
						this.percentOffset != 100) {
					// Thrown only when no variant is stored yet; a stored variant skips this
					// check.
					throw new IllegalArgumentException();
				}
				// "lt" is chosen with a chance of percent out of 100
				int roll = new Random().nextInt(100);
				int buckLimit = this.percent;
				// Example with percent 70 and offset 30: a roll of 85 meets all three conditions
				// and gives "at", while a roll of 20 fails roll >= 70 and gives "lt". With an
				// offset of 0 the result is always "lt".
				this.variant = (buckLimit == 0 || roll >= buckLimit) && this.percentOffset != 0 && this.percent <= roll
						? "at"
						: "lt";
				// Persisted so that later calls read it back instead of rolling again.
				SharedPreferences.Editor editor = CoroutineUtils.editPrefs(context);
				editor.putString(
						this.timeKey,
						this.variant
				);
				editor.commit();
			}
		}
	}

	/**
	 * Keeps pzValue current and pushes it into InterstitialManager's primary and backup units
	 * whenever it differs from lastPzValue, the value pushed last.
	 */
	public final void applyPzValue(Context context) {
		synchronized (this.lock) {
			InterstitialManager adManager;
			if (this.pzEnabled) {
				String remotePz = FirebaseRemoteConfig
						.getInstance()
						.getString("pz");
				// An unchanged remote value needs no work. A rejected value was reset to "", so it
				// does not match here and is checked again on the next call.
				if (remotePz.equals(this.pzValue)) {
					return;
				}

				this.pzValue = remotePz;
				// Rejects an empty value and any value containing "default" or "null" in any case,
				// for example "Default_A", and turns it into "".
				if (!this.pzValue.isEmpty() && !this.pzValue
						.toLowerCase(
								Locale.ROOT
						)
						.contains("default")
						&& !this.pzValue
						.toLowerCase(
								Locale.ROOT
						)
						.contains("null")) {
					// Written to preferences only when it differs from the value pushed last.
					if (!this.lastPzValue.equals(this.pzValue)) {
						CoroutineUtils
								.putString(
										context
												.getApplicationContext(),
										this.pzKey,
										this.pzValue);
					}
				} else {
					this.pzValue = "";
				}

				// Units are updated only when the accepted value changes. For example, going from
				// "a" to "" pushes "", but going from "" to "" does nothing.
				if (this.lastPzValue.equals(this.pzValue)) {
					return;
				}

				this.lastPzValue = this.pzValue;
				InterstitialManager
						.init();
				adManager = InterstitialManager.instance;
			} else {
				// With remote pz disabled, a non-empty value already pushed is kept. Otherwise the
				// stored value is loaded, defaulting to the last one, and pushed.
				if (!TextUtils.isEmpty(this.lastPzValue)
						&& this.lastPzValue.equals(this.pzValue)) {
					return;
				}

				this.lastPzValue = this.pzValue = CoroutineUtils
						.getString(
								context.getApplicationContext(),
								this.pzKey,
								this.lastPzValue
						);
				InterstitialManager
						.init();
				adManager = InterstitialManager.instance;
			}

			// Both units, when present, receive the same value; a missing unit is skipped.
			String currentPz = this.pzValue;
			InterstitialUnit primary = adManager.primary;
			if (primary != null) {
				primary.updatePz(currentPz);
			}

			InterstitialUnit backup = adManager.backup;
			if (backup != null) {
				backup.updatePz(currentPz);
			}
		}
	}

	public boolean canShow(Context context, AdUnit layer) {
		if (context == null) {
			return false;
		}
		// A layer matching preferredAd is judged only by LayerAdManager, whatever the variant.
		if (this.preferredAd != null && layer != null && AdHelper.isSameConfig(
				this.preferredAd,
				layer
		)) {
			return LayerAdManager
					.getInstance()
					.isLoaded(layer);
		} else {
			String currentVariant = this
					.getVariant(
							context
									.getApplicationContext()
					);
			boolean result;
			switch (currentVariant) {
				case "at":
					InterstitialManager.init();
					result = InterstitialManager.instance
							.isAnyReady();
					break;
				case "lt":
					result = LayerAdManager
							.getInstance()
							.isLoaded(layer);
					break;
				// An unknown or empty variant reports not ready.
				default:
					result = false;
			}

			return result;
		}
	}

	public void show(
			Activity activity,
			AdUnit layer,
			boolean failBackLoad,
			FullScreenAdListener taskCallback
	) {
		// With no activity nothing can be shown, so the callback gets onNotShown at once.
		if (activity == null) {
			if (taskCallback != null) {
				taskCallback.onNotShown();
			}
			return;
		}
		if (this.preferredAd != null && layer != null && AdHelper.isSameConfig(
				this.preferredAd,
				layer
		)) {
			LayerAdManager
					.getInstance()
					.show(activity, layer, failBackLoad, taskCallback);
		} else {
			String currentVariant = this
					.getVariant(
							activity
									.getApplicationContext()
					);
			byte branch = -1;
			// hash codes of "at" and "lt"
			switch (currentVariant.hashCode()) {
				case 3123:
					if (currentVariant.equals("at")) {
						branch = 1;
					}
					break;
				case 3464:
					if (currentVariant.equals("lt")) {
						branch = 0;
					}
					break;
				default:
					branch = -1;
			}

			switch (branch) {
				case 0:
					LayerAdManager
							.getInstance()
							.show(activity, layer, failBackLoad, taskCallback);
					break;
				case 1:
					// Refreshes pz first, so the unit that is shown carries the current value.
					this.applyPzValue(activity
							.getApplicationContext());
					InterstitialManager
							.init();
					InterstitialManager adManager =
							InterstitialManager.instance;
					InterstitialUnit unit;
					// The primary unit is preferred; the backup is used only when the primary is
					// not ready.
					if (adManager.isPrimaryReady()) {
						unit = adManager.primary;
					} else {
						if (!adManager.isBackupReady()) {
							// When neither unit is ready, a load is started for later requests and
							// this request is reported as not shown.
							adManager.load(activity, false);
							if (taskCallback != null) {
								taskCallback.onNotShown();
							}
							break;
						}

						unit = adManager.backup;
					}

					unit.show(activity, false, "null_action", failBackLoad, taskCallback);
					break;
				default:
					if (taskCallback != null) {
						taskCallback.onNotShown();
					}
			}
		}
	}
}
