/*
 * Keeps one Android equalizer, bass boost, virtualizer and environmental reverb attached to a
 * shared audio session, and mirrors each parameter in a field so the screen and the preference
 * store can read values without touching the device. A caller runs detectEffects to learn which
 * effect types exist, calls an init method per effect to create it on the session, and loads saved
 * values through the PreferenceStore given to setPreferences. When an effect is turned on with
 * activate, its mirrored values are pushed to the device first, and the device's read-back then
 * replaces the mirror. The master switch over the first three effects remembers their states while
 * off, and the save methods write the mirrors back to the store.
 */
package peltalio.Audio.Effects;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.util.Log;

import com.Zenletor.Game.Extra.prefs.PreferenceKeys;
import com.Zenletor.Game.Extra.prefs.PreferenceStore;

import java.util.Arrays;

/**
 * Holds one instance of each Android effect on one session, plus the values shown to the user. Each
 * setter clamps its value to a range first. It pushes to the device only when activate is true,
 * then keeps what the device reads back.
 */
public class AudioEffectManager
{
	/**
	 * Must be set through setPreferences before any load or save method runs, since those use it
	 * without a null check and cast its values straight to Integer or Boolean.
	 */
	private PreferenceStore preferences;

	/**
	 * Each effect handle is null until its init method succeeds and again after its release
	 * method; while null, the setters still clamp and store values but push nothing to the device.
	 */
	private Equalizer equalizer = null;
	private BassBoost bassBoost = null;
	private Virtualizer virtualizer = null;
	private EnvironmentalReverb reverb = null;
	/**
	 * The audio session every effect is made on. When an init method gets
	 * Integer.MIN_VALUE, the previous session is kept.
	 */
	private int audioSession = -1;
	/**
	 * Set only by detectEffects, which turns flags on and never back off, so a second detection
	 * can add effect types but not remove them.
	 */
	private boolean hasEqualizerEffect = false;
	private boolean hasBassBoostEffect = false;
	private boolean hasVirtualizerEffect = false;
	private boolean hasReverbEffect = false;
	private boolean hasPresetReverbEffect = false;

	// Equalizer 均衡器
	private int currentPreset = 0;
	/**
	 * After any push to the device this holds what the equalizer reports, so it can end up false
	 * even when true was requested.
	 */
	private boolean equalizerEnabled = false;
	/**
	 * In millibels from getBandLevelRange, or -1500 to 1500 when the device gives no two-value
	 * range; both stay 0 until initEqualizer reaches that step, so setBandLevel clamps every level
	 * to 0 before then.
	 */
	private int minBandLevel;
	private int maxBandLevel;
	/**
	 * presetCount and presetNames are refilled together by each successful initEqualizer, so
	 * preset indexes are checked against the latest equalizer only.
	 */
	private int presetCount;
	private String presetNames[];
	/**
	 * Static, so the band levels are shared by every instance of this class and outlive any one
	 * equalizer; initEqualizer resizes rather than recreates them, keeping values loaded from
	 * preferences.
	 */
	private static int bandLevels[];
	/**
	 * Center frequencies in Hz, one per band, also static and shared across instances.
	 */
	private static int bandCenterFreqs[];

	private boolean bassBoostEnabled = false;
	private boolean bassBoostInitialized = false;
	/**
	 * Kept within 0 to 1000 by setBassBoostStrength; when strength control is unsupported, any
	 * nonzero value is sent to the device as 1000.
	 */
	private int bassBoostStrength;
	private boolean bassBoostStrengthSupported;

	private boolean virtualizerEnabled = false;
	/**
	 * True only after the last initVirtualizer both created the effect and read its strength
	 * support; a failed init sets it false.
	 */
	private boolean virtualizerReady = false;
	private int virtualizerStrength;
	private boolean virtualizerStrengthSupported;

	private boolean reverbEnabled = false;
	/**
	 * Set by initReverb; isReverbReady also requires hasReverbEffect from detectEffects.
	 */
	private boolean reverbReady = false;

	/*Ranges: [0, 1000]*/
	private int reverbDiffusion = 100;
	/**
	 * Each min and max here starts at the default written above it, and setReverbEnabled
	 * overwrites the pair with whatever the device reads back after being sent each bound, so
	 * every later setter clamps to the device's own limits. Every bound fits in a short, which the
	 * setters cast to before calling the device.
	 */
	private int diffusionMin = 0;
	private int diffusionMax = 1000;

	/*Ranges: [-9000, 2000]*/
	private int reverbLevel = 2000;
	private int reverbLevelMin = -9000;
	private int reverbLevelMax = 2000;

	/*Ranges: [100, 20000]*/
	private int decayTime = 7000;
	private int decayTimeMin = 100;
	private int decayTimeMax = 20000;

	/*Ranges: [100, 2000]*/
	private int decayHFRatio = 2000;
	private int decayHFRatioMin = 100;
	private int decayHFRatioMax = 2000;

	/*Ranges: [0, 100]*/
	private int reverbDelay = 100;
	private int reverbDelayMin = 0;
	private int reverbDelayMax = 100;

	/*Ranges: [0, 1000]*/
	private int reverbDensity = 1000;
	private int reverbDensityMin = 0;
	private int reverbDensityMax = 1000;

	/*Ranges: [0, 300]*/
	private int reflectionsDelay = 300;
	private int reflectionsDelayMin = 0;
	private int reflectionsDelayMax = 300;

	/*Ranges: [-9000, 1000]*/
	private int reflectionsLevel = 1000;
	private int reflectionsLevelMin = -9000;
	private int reflectionsLevelMax = 1000;

	/*Ranges: [-9000,0]*/
	private int roomLevel = 0;
	private int roomLevelMin = -9000;
	private int roomLevelMax = 0;

	/*Ranges: [-9000,0]*/
	private int roomHFLevel = 0;
	private int roomHFLevelMin = -9000;
	private int roomHFLevelMax = 0;

	public void setPreferences(PreferenceStore pref)
	{
		preferences = pref;
	}

	/*********************************************************************
	//***************** Master switch over equalizer, bass boost and virtualizer
	 *********************************************************************/

	private boolean effectEnabled = true;
	/**
	 * Each effect's own state, kept while the master switch is off and restored when it is turned
	 * back on.
	 */
	private boolean equalizerWasEnabled = false;
	private boolean bassBoostWasEnabled = false;
	private boolean virtualizerWasEnabled = false;

	public boolean isEffectEnabled()
	{
		return effectEnabled;
	}

	/**
	 * Off remembers the three effects' states and disables them; on restores what was remembered.
	 * Setting the state the switch already has changes nothing.
	 */
	public void setEffectEnabled(boolean enabled, boolean activate)
	{
		// Returning early on a repeat call matters: a second "off" would otherwise copy the
		// already-false states into the remembered fields and lose what should be restored.
		if (enabled == effectEnabled)
			return;
		effectEnabled = enabled;
		if (!enabled)
		{
			// The three states are captured before the disabling calls below, because each
			// setEnabled call overwrites its own field.
			equalizerWasEnabled = equalizerEnabled;
			bassBoostWasEnabled = bassBoostEnabled;
			virtualizerWasEnabled = virtualizerEnabled;
			setEqualizerEnabled(false, activate);
			setBassBoostEnabled(false, activate);
			setVirtualizerEnabled(false, activate);
		}
		else
		{
			// With activate false only the fields change and nothing reaches the device. Reverb
			// stays outside this switch.
			setEqualizerEnabled(equalizerWasEnabled, activate);
			setBassBoostEnabled(bassBoostWasEnabled, activate);
			setVirtualizerEnabled(virtualizerWasEnabled, activate);
		}
	}

	public void detectEffects()
	{
		try
		{
			// Each descriptor's type UUID is matched against the five known effect types; any type
			// not found leaves its flag as it was.
			AudioEffect.Descriptor[] descriptors = AudioEffect.queryEffects();

			for (int i = 0; i < descriptors.length; i++)
			{
				if (descriptors[i].type.equals(AudioEffect.EFFECT_TYPE_EQUALIZER))
				{
					hasEqualizerEffect = true;
				}
				else if (descriptors[i].type.equals(AudioEffect.EFFECT_TYPE_BASS_BOOST))
				{
					hasBassBoostEffect = true;
				}
				else if (descriptors[i].type.equals(AudioEffect.EFFECT_TYPE_VIRTUALIZER))
				{
					hasVirtualizerEffect = true;
				}
				else if (descriptors[i].type.equals(AudioEffect.EFFECT_TYPE_ENV_REVERB))
				{
					hasReverbEffect = true;
				}
				else if (descriptors[i].type.equals(AudioEffect.EFFECT_TYPE_PRESET_REVERB))
				{
					hasPresetReverbEffect = true;
				}
			}
		}
		catch (Exception e)
		{
			// assume every effect is available when the query fails
			hasEqualizerEffect = true;
			hasBassBoostEffect = true;
			hasVirtualizerEffect = true;
			hasReverbEffect = true;
			hasPresetReverbEffect = true;
		}
	}

	/*********************************************************************
	//***************** Equalizer
	 *********************************************************************/

	public boolean isEqualizerAvailable()
	{
		return hasEqualizerEffect;
	}

	/**
	 * Ready means the effect type exists and the shared band array has entries, which either
	 * initEqualizer or loadEqualizerBands provides.
	 */
	public boolean isEqualizerReady()
	{
		return hasEqualizerEffect && (bandLevels != null) && (bandLevels.length > 0);
	}

	public boolean isEqualizerEnabled()
	{
		return equalizerEnabled;
	}

	public int getMinBandLevel()
	{
		return minBandLevel;
	}

	public int getMaxBandLevel()
	{
		return maxBandLevel;
	}

	public void setBandLevel(int band, int level, boolean activate)
	{
		// A band at or past the array length is ignored. The level is clamped to the device range
		// before being stored, so the stored value is already in range when pushed.
		if ((bandLevels != null) && (band < bandLevels.length))
		{
			if (level > maxBandLevel) level = maxBandLevel;
			else if (level < minBandLevel) level = minBandLevel;
			bandLevels[band] = level;
			if (activate)
			{
				// While a preset is active the device holds the preset's curve, so the first
				// manual edit switches to custom mode (-1) and pushes all stored bands in one
				// batch; after that each edit sends just its own band. Example: with preset 2
				// active, moving band 1 to 300 sets currentPreset to -1 and sends all stored
				// levels, band 1 now 300 and the rest as last stored.
				if ((currentPreset >= 0))
				{
					currentPreset = -1;
					applyEqualizerBands();
				}
				else if ((equalizer != null))
					try
					{
						equalizer.setBandLevel((short) band, (short) level);
					}
					catch (Throwable t)
					{
					}
			}
		}
	}

	public int getPreset()
	{
		return currentPreset;
	}

	public void setPreset(int preset)
	{
		// The index is stored before any check, so a choice made with no equalizer held is kept
		// and applied later by applyEqualizerBands; an index at or past the device's preset count
		// is stored but nothing is pushed.
		currentPreset = preset;
		if ((equalizer != null))
		{
			if ((preset >= 0) && (preset < equalizer.getNumberOfPresets()))
			{
				currentPreset = preset;
				try
				{
					equalizer.usePreset((short) preset);
					// Reading every band back makes the stored levels follow the preset's curve,
					// so a later single-band edit in setBandLevel starts from that curve rather
					// than from older values.
					for (int i = bandLevels.length - 1; i >= 0; i--)
					{
						bandLevels[i] = equalizer.getBandLevel((short) i);
					}
				}
				catch (Throwable t)
				{
				}
			}
			else if (preset < 0)
			{
				// A negative index means custom mode, and the stored band levels are sent again.
				currentPreset = -1;
				applyEqualizerBands();
			}
		}
	}

	/**
	 * Returns the fixed fallback string unless an equalizer is held and the index is below the
	 * preset count from the last initEqualizer.
	 */
	public String getPresetName(int index)
	{
		String name = "Unknow";
		if ((equalizer != null))
		{
			if ((index >= 0) && (index < presetCount))
				name = presetNames[index];
		}
		return name;
	}

	/**
	 * Returns 0 for a band past the array or before any array exists.
	 */
	public int getBandLevel(int band)
	{
		int level = 0;
		if ((bandLevels != null) && (band < bandLevels.length))
			level = bandLevels[band];
		return level;
	}

	/**
	 * Frequency in Hz as saved by initEqualizer, or 0 for an unknown band.
	 */
	public int getCenterFreq(int band)
	{
		int freq = 0;
		if ((bandCenterFreqs != null) && (band < bandCenterFreqs.length))
			freq = bandCenterFreqs[band];
		return freq;
	}

	/**
	 * With activate, enabling first pushes the stored preset or band levels so the device starts
	 * with the curve the user sees; disabling just switches the effect off and leaves the stored
	 * levels untouched.
	 */
	public void setEqualizerEnabled(boolean enabled, boolean activate)
	{
		equalizerEnabled = enabled;
		if ((equalizer != null) && activate)
		{
			try
			{
				if (!equalizerEnabled)
				{
					equalizer.setEnabled(false);
				}
				else
				{
					if (audioSession != Integer.MIN_VALUE)
					{
						applyEqualizerBands();
						equalizer.setEnabled(true);
					}
				}
			}
			catch (Throwable t)
			{
			}
			// Reading back after the try means a failed or refused switch leaves the field
			// matching the device, which the switch listeners then show.
			equalizerEnabled = equalizer.getEnabled();
		}
	}

	public void initEqualizer(int audioSession)
	{
		if (audioSession != Integer.MIN_VALUE)
			this.audioSession = audioSession;
		try
		{
			// The new equalizer is created before the old one is released, so a failed creation
			// returns early with the previous equalizer, band arrays, range and presets all left
			// as they were.
			Equalizer eq = new Equalizer(0, this.audioSession);
			Equalizer old = equalizer;
			equalizer = eq;
			if (old != null)
			{
				old.release();
			}
		}
		catch (Throwable e)
		{
			return;
		}
		// resize the band arrays to the device's band count
		short bandCount = equalizer.getNumberOfBands();
		// Levels loaded from preferences survive because the array is resized, not replaced.
		// Example: five loaded levels on a ten-band device become ten entries with the last five
		// 0; on a three-band device only the first three are kept.
		if (bandLevels == null)
			bandLevels = new int[bandCount];
		else if (bandLevels.length != bandCount)
		{
			bandLevels = Arrays.copyOf(bandLevels, bandCount);
		}
		boolean saveCenterFreqs = false;
		if (bandCenterFreqs == null)
		{
			bandCenterFreqs = new int[bandCount];
			saveCenterFreqs = true;
		}
		else if (bandCenterFreqs.length != bandCount)
		{
			bandCenterFreqs = Arrays.copyOf(bandCenterFreqs, bandCount);
			saveCenterFreqs = true;
		}

		// Center frequencies are read only when the array was just created or resized; an array
		// already at the right length keeps its stored values.
		if (saveCenterFreqs)
		// save band center frequencies in Hz
		{
			for (short bandPos = (short) (bandCount - 1); bandPos >= 0; bandPos--)
			{
				// getCenterFreq reports milliHertz; for example 60000 divided by 1000 stores 60.
				bandCenterFreqs[bandPos] = equalizer.getCenterFreq(bandPos) / 1000;
			}
		}
		// save device range
		short[] range = equalizer.getBandLevelRange();
		// A missing range, or one that is not exactly two values, falls back to plus or minus 1500
		// rather than keeping the previous bounds.
		if ((range != null) && (range.length == 2))
		{
			minBandLevel = range[0];
			maxBandLevel = range[1];
		}
		else
		{
			minBandLevel = -1500;
			maxBandLevel = 1500;
		}
		// save presets
		presetCount = equalizer.getNumberOfPresets();
		presetNames = new String[presetCount];
		for (int p = 0; p < presetCount; p++)
		{
			presetNames[p] = equalizer.getPresetName((short) p);
		}
	}

	private void applyEqualizerBands()
	{
		// Pushes whichever mode is current: a valid preset index goes straight to usePreset, and
		// anything else sends the stored band levels as custom settings.
		if ((equalizer != null))
		{
			if ((currentPreset >= 0) && (currentPreset < equalizer.getNumberOfPresets()))
			{
				try
				{
					equalizer.usePreset((short) currentPreset);
				}
				catch (Throwable t)
				{
				}
			}
			else if ((bandLevels != null) && (bandLevels.length > 0))
			{
				currentPreset = -1;
				try
				{
					Equalizer.Settings bandSettings = new Equalizer.Settings();
					// Only as many bands as both the array and the device have are sent.
					int nbrBands = (bandLevels.length > equalizer.getNumberOfBands()) ? equalizer.getNumberOfBands() : bandLevels.length;
					bandSettings.bandLevels = new short[nbrBands];
					bandSettings.curPreset = -1;
					bandSettings.numBands = (short) nbrBands;
					for (int b = nbrBands - 1; b >= 0; b--)
					{
						int l = bandLevels[b];
						// Stored levels outside the current range are corrected in place as they
						// are sent, so the mirror matches the device. Example: with a range of
						// -1500 to 1500, a stored 2000 becomes 1500 both in the array and in the
						// settings.
						if (l > maxBandLevel)
						{
							l = maxBandLevel;
							bandLevels[b] = l;
						}
						else if (l < minBandLevel)
						{
							l = minBandLevel;
							bandLevels[b] = l;
						}
						bandSettings.bandLevels[b] = (short) l;
					}
					// One setProperties call sends all bands together with the custom preset
					// marker -1.
					equalizer.setProperties(bandSettings);
				}
				catch (Throwable t)
				{
					// fall back to setting each band on its own
					for (int b = bandLevels.length - 1; b >= 0; b--)
					{
						try
						{
							equalizer.setBandLevel((short) b, (short) bandLevels[b]);
						}
						catch (Throwable t2)
						{
						}
					}
				}
			}
		}
	}

	private void loadEqualizerBands()
	{
		currentPreset = -1;
		// Creates a five-entry array only when none exists; an existing array keeps its length and
		// has its first five entries overwritten.
		if (bandLevels == null)
			bandLevels = new int[5];
		bandLevels[0] = (Integer) preferences.get(PreferenceKeys.bandLevelKey0);
		bandLevels[1] = (Integer) preferences.get(PreferenceKeys.bandLevelKey1);
		bandLevels[2] = (Integer) preferences.get(PreferenceKeys.bandLevelKey2);
		bandLevels[3] = (Integer) preferences.get(PreferenceKeys.bandLevelKey3);
		bandLevels[4] = (Integer) preferences.get(PreferenceKeys.bandLevelKey4);
	}

	public void loadEqualizerSettings()
	{
		// Unboxing assumes the store returns a Boolean or Integer for each key; a null value would
		// throw NullPointerException.
		equalizerEnabled = (Boolean) preferences.get(PreferenceKeys.equalizerEnabledKey);
		loadEqualizerBands();
		// Read after loadEqualizerBands, which resets the preset to -1, so the saved preset is the
		// one that stays.
		currentPreset = (Integer) preferences.get(PreferenceKeys.currentPresetKey);
	}

	public void saveEqualizerSettings()
	{
		preferences.put(PreferenceKeys.equalizerEnabledKey, equalizerEnabled);
		preferences.put(PreferenceKeys.currentPresetKey, currentPreset);
		saveEqualizerBands();
	}

	private void saveEqualizerBands()
	{
		// Only the first five bands are stored, under five fixed keys.
		if (bandLevels != null)
		{
			preferences.put(PreferenceKeys.bandLevelKey0, bandLevels[0]);
			preferences.put(PreferenceKeys.bandLevelKey1, bandLevels[1]);
			preferences.put(PreferenceKeys.bandLevelKey2, bandLevels[2]);
			preferences.put(PreferenceKeys.bandLevelKey3, bandLevels[3]);
			preferences.put(PreferenceKeys.bandLevelKey4, bandLevels[4]);
		}
	}

	public int getBandLevelCount()
	{
		return (bandLevels != null) ? bandLevels.length : 0;
	}

	public int getPresetCount()
	{
		return presetCount;
	}

	/*********************************************************************
	//***************** Named bands: equalizer bands 0..9 by name
	 *********************************************************************/

	public void setLowBandLevel(int level, boolean activate)
	{
		// Each named pair here passes a fixed index to setBandLevel or getBandLevel, so an index
		// past the device's band count is ignored on set and reads as 0.
		setBandLevel(0, level, activate);
	}

	public int getLowBandLevel()
	{
		return getBandLevel(0);
	}

	public void setLowMidBandLevel(int level, boolean activate)
	{
		setBandLevel(1, level, activate);
	}

	public int getLowMidBandLevel()
	{
		return getBandLevel(1);
	}

	public void setMidBandLevel(int level, boolean activate)
	{
		setBandLevel(2, level, activate);
	}

	public int getMidBandLevel()
	{
		return getBandLevel(2);
	}

	public void setMidHighBandLevel(int level, boolean activate)
	{
		setBandLevel(3, level, activate);
	}

	public int getMidHighBandLevel()
	{
		return getBandLevel(3);
	}

	public void setHighBandLevel(int level, boolean activate)
	{
		setBandLevel(4, level, activate);
	}

	public int getHighBandLevel()
	{
		return getBandLevel(4);
	}

	public void setTopBandLevel(int level, boolean activate)
	{
		setBandLevel(5, level, activate);
	}

	public int getTopBandLevel()
	{
		return getBandLevel(5);
	}

	public void setBand7Level(int level, boolean activate)
	{
		setBandLevel(6, level, activate);
	}

	public int getBand7Level()
	{
		return getBandLevel(6);
	}

	public void setBand8Level(int level, boolean activate)
	{
		setBandLevel(7, level, activate);
	}

	public int getBand8Level()
	{
		return getBandLevel(7);
	}

	public void setBand9Level(int level, boolean activate)
	{
		setBandLevel(8, level, activate);
	}

	public int getBand9Level()
	{
		return getBandLevel(8);
	}

	public void setBand10Level(int level, boolean activate)
	{
		setBandLevel(9, level, activate);
	}

	public int getBand10Level()
	{
		return getBandLevel(9);
	}

	public void releaseEqualizer()
	{
		if (equalizer != null)
		{
			try
			{
				// Release failures are ignored and the field is cleared anyway, so later setters
				// only update the stored values.
				equalizer.release();
			}
			catch (Throwable t)
			{
			}
			equalizer = null;
		}
	}

	/*********************************************************************
	//***************** BassBoost
	 *********************************************************************/

	public void initBassBoost(int audioSession)
	{
		if (audioSession != Integer.MIN_VALUE)
			this.audioSession = audioSession;
		try
		{
			// Created before the old effect is released, so a failed creation keeps the previous
			// bass boost in place.
			BassBoost created = new BassBoost(0, this.audioSession);
			BassBoost old = bassBoost;
			bassBoost = created;
			if (old != null)
			{
				old.release();
			}
			bassBoostStrengthSupported = bassBoost.getStrengthSupported();
			// Set only once the effect exists and its strength support is known; isBassBoostReady
			// also requires detectEffects to have found the type.
			bassBoostInitialized = true;
		}
		catch (Throwable e)
		{
			bassBoostInitialized = false;
		}
	}

	public boolean isBassBoostAvailable()
	{
		return hasBassBoostEffect;
	}

	public boolean isBassBoostReady()
	{
		return hasBassBoostEffect && bassBoostInitialized;
	}

	public boolean isBassBoostEnabled()
	{
		return bassBoostEnabled;
	}

	public int getBassBoostMaxStrength()
	{
		// Matches the upper clamp in setBassBoostStrength.
		return 1000;
	}

	public int getBassBoostStrength()
	{
		return bassBoostStrength;
	}

	public void setBassBoostStrength(int strength, boolean activate)
	{
		if (strength > 1000) strength = 1000;
		else if (strength < 0) strength = 0;
		bassBoostStrength = strength;
		if ((bassBoost != null) && activate)
		{
			try
			{
				// Without strength support the device gets all or nothing: 250 is sent as 1000 and
				// 0 as 0.
				bassBoost.setStrength(bassBoostStrengthSupported ? (short) bassBoostStrength : ((strength != 0) ? (short) 1000 : 0));
				// The field then takes the device's rounded value, which the strength listener
				// displays.
				bassBoostStrength = bassBoost.getRoundedStrength();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setBassBoostEnabled(boolean enabled, boolean activate)
	{
		bassBoostEnabled = enabled;
		if ((bassBoost != null) && activate)
		{
			try
			{
				if (!bassBoostEnabled)
				{
					bassBoost.setEnabled(false);
				}
				else
				{
					if (audioSession != Integer.MIN_VALUE)
					{
						// Without strength support the stored strength is forced to 1000 before
						// the push, so such an effect is always enabled at full strength.
						if (!bassBoostStrengthSupported) bassBoostStrength = 1000;
						// The strength reaches the device before the effect is switched on.
						setBassBoostStrength(bassBoostStrength, true);
						bassBoost.setEnabled(true);
					}
				}
			}
			catch (Throwable t)
			{
			}
			// Read-back keeps the field in line with the device when enabling fails.
			bassBoostEnabled = bassBoost.getEnabled();
		}
	}

	public void loadBassBoostSettings()
	{
		// Loaded values are neither clamped nor pushed here; both happen on the next set call made
		// with activate.
		bassBoostEnabled = (Boolean) preferences.get(PreferenceKeys.bassBoostEnabledKey);
		bassBoostStrength = (Integer) preferences.get(PreferenceKeys.bassBoostStrengthKey);
	}

	public void saveBassBoostSettings()
	{
		preferences.put(PreferenceKeys.bassBoostEnabledKey, bassBoostEnabled);
		preferences.put(PreferenceKeys.bassBoostStrengthKey, bassBoostStrength);
	}

	public void releaseBassBoost()
	{
		if (bassBoost != null)
		{
			try
			{
				bassBoost.release();
			}
			catch (Throwable t)
			{
			}
			bassBoost = null;
		}
	}

	/*********************************************************************
	//***************** Virtualizer
	 *********************************************************************/

	public void initVirtualizer(int audioSession)
	{
		if (audioSession != Integer.MIN_VALUE)
			this.audioSession = audioSession;
		try
		{
			// Created before the old effect is released, so a failed creation keeps the previous
			// virtualizer in place.
			Virtualizer created = new Virtualizer(0, this.audioSession);
			Virtualizer old = virtualizer;
			virtualizer = created;
			if (old != null)
			{
				old.release();
			}
			virtualizerStrengthSupported = virtualizer.getStrengthSupported();
			virtualizerReady = true;
		}
		catch (Throwable e)
		{
			virtualizerReady = false;
		}
	}

	public boolean isVirtualizerAvailable()
	{
		return hasVirtualizerEffect;
	}

	public boolean isVirtualizerReady()
	{
		// Unlike isBassBoostReady, this does not also require detectEffects to have found the
		// type.
		return virtualizerReady;
	}

	public boolean isVirtualizerEnabled()
	{
		return virtualizerEnabled;
	}

	public int getVirtualizerMaxStrength()
	{
		return 1000;
	}

	public int getVirtualizerStrength()
	{
		return virtualizerStrength;
	}

	public void setVirtualizerStrength(int strength, boolean activate)
	{
		if (strength > 1000) strength = 1000;
		else if (strength < 0) strength = 0;
		virtualizerStrength = strength;
		if ((virtualizer != null) && activate)
		{
			try
			{
				// Same all-or-nothing rule as bass boost when strength control is unsupported.
				virtualizer.setStrength(virtualizerStrengthSupported ? (short) virtualizerStrength : ((strength != 0) ? (short) 1000 : 0));
				virtualizerStrength = virtualizer.getRoundedStrength();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setVirtualizerEnabled(boolean enabled, boolean activate)
	{
		virtualizerEnabled = enabled;
		if ((virtualizer != null) && activate)
		{
			try
			{
				if (!virtualizerEnabled)
				{
					virtualizer.setEnabled(false);
				}
				else
				{
					if (audioSession != Integer.MIN_VALUE)
					{
						// Forced to full strength, as for bass boost, when strength control is
						// unsupported.
						if (!virtualizerStrengthSupported) virtualizerStrength = 1000;
						setVirtualizerStrength(virtualizerStrength, true);
						virtualizer.setEnabled(true);
					}
				}
			}
			catch (Throwable t)
			{
			}
			virtualizerEnabled = virtualizer.getEnabled();
		}
	}

	public void loadVirtualizerSettings()
	{
		virtualizerEnabled = (Boolean) preferences.get(PreferenceKeys.virtualizerEnabledKey);
		virtualizerStrength = (Integer) preferences.get(PreferenceKeys.virtualizerStrengthKey);
	}

	public void saveVirtualizerSettings()
	{
		preferences.put(PreferenceKeys.virtualizerEnabledKey, virtualizerEnabled);
		preferences.put(PreferenceKeys.virtualizerStrengthKey, virtualizerStrength);
	}

	public void releaseVirtualizer()
	{
		if (virtualizer != null)
		{
			try
			{
				virtualizer.release();
			}
			catch (Throwable t)
			{
			}
			virtualizer = null;
		}
	}

	/*********************************************************************
	//***************** Reverb
	 *********************************************************************/

	public void initReverb(int audioSession)
	{
		if (audioSession != Integer.MIN_VALUE)
			this.audioSession = audioSession;
		try
		{
			// Created before the old effect is released, so a failed creation keeps the previous
			// reverb in place.
			EnvironmentalReverb created = new EnvironmentalReverb(0, this.audioSession);
			EnvironmentalReverb old = reverb;
			reverb = created;
			if (old != null)
			{
				old.release();
			}
			reverbReady = true;
		}
		catch (Throwable e)
		{
			reverbReady = false;
		}
	}

	public boolean isEnvReverbAvailable()
	{
		return hasReverbEffect;
	}

	public boolean isReverbReady()
	{
		return hasReverbEffect && reverbReady;
	}

	public boolean isReverbEnabled()
	{
		return reverbEnabled;
	}

	public int getReverbDiffusion()
	{
		return reverbDiffusion;
	}

	public int getDiffusionMax()
	{
		return diffusionMax;
	}

	public int getDiffusionMin()
	{
		return diffusionMin;
	}

	public int getReverbLevel()
	{
		return reverbLevel;
	}

	public int getReverbLevelMax()
	{
		return reverbLevelMax;
	}

	public int getReverbLevelMin()
	{
		return reverbLevelMin;
	}

	public int getDecayTime()
	{
		return decayTime;
	}

	public int getDecayTimeMax()
	{
		return decayTimeMax;
	}

	public int getDecayTimeMin()
	{
		return decayTimeMin;
	}

	public int getDecayHFRatio()
	{
		return decayHFRatio;
	}

	public int getDecayHFRatioMax()
	{
		return decayHFRatioMax;
	}

	public int getDecayHFRatioMin()
	{
		return decayHFRatioMin;
	}

	public int getReverbDelay()
	{
		return reverbDelay;
	}

	public int getReverbDelayMax()
	{
		return reverbDelayMax;
	}

	public int getReverbDelayMin()
	{
		return reverbDelayMin;
	}

	public int getReverbDensity()
	{
		return reverbDensity;
	}

	public int getReverbDensityMax()
	{
		return reverbDensityMax;
	}

	public int getReverbDensityMin()
	{
		return reverbDensityMin;
	}

	public int getReflectionsDelay()
	{
		return reflectionsDelay;
	}

	public int getReflectionsDelayMax()
	{
		return reflectionsDelayMax;
	}

	public int getReflectionsDelayMin()
	{
		return reflectionsDelayMin;
	}

	public int getReflectionsLevel()
	{
		return reflectionsLevel;
	}

	public int getReflectionsLevelMax()
	{
		return reflectionsLevelMax;
	}

	public int getReflectionsLevelMin()
	{
		return reflectionsLevelMin;
	}

	public int getRoomLevel()
	{
		return roomLevel;
	}

	public int getRoomLevelMax()
	{
		return roomLevelMax;
	}

	public int getRoomLevelMin()
	{
		return roomLevelMin;
	}

	public int getRoomHFLevel()
	{
		return roomHFLevel;
	}

	public int getRoomHFLevelMax()
	{
		return roomHFLevelMax;
	}

	public int getRoomHFLevelMin()
	{
		return roomHFLevelMin;
	}

	public void setReverbDiffusion(int diffusion, boolean activate)
	{
		// The bounds may already be the device's read-back limits if setReverbEnabled has probed
		// them.
		if (diffusion > diffusionMax) diffusion = diffusionMax;
		else if (diffusion < diffusionMin) diffusion = diffusionMin;
		reverbDiffusion = diffusion;
		// Without a reverb held, or with activate false, only the mirror changes; every reverb
		// setter below follows the same pattern.
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setDiffusion((short) reverbDiffusion);
				reverbDiffusion = reverb.getDiffusion();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setReverbLevel(int level, boolean activate)
	{
		if (level > reverbLevelMax) level = reverbLevelMax;
		else if (level < reverbLevelMin) level = reverbLevelMin;
		reverbLevel = level;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setReverbLevel((short) reverbLevel);
				reverbLevel = reverb.getReverbLevel();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setDecayTime(int time, boolean activate)
	{
		if (time > decayTimeMax) time = decayTimeMax;
		else if (time < decayTimeMin) time = decayTimeMin;
		decayTime = time;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setDecayTime((short) decayTime);
				decayTime = reverb.getDecayTime();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setDecayHFRatio(int ratio, boolean activate)
	{
		if (ratio > decayHFRatioMax) ratio = decayHFRatioMax;
		else if (ratio < decayHFRatioMin) ratio = decayHFRatioMin;
		decayHFRatio = ratio;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setDecayHFRatio((short) decayHFRatio);
				decayHFRatio = reverb.getDecayHFRatio();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setReverbDelay(int delay, boolean activate)
	{
		if (delay > reverbDelayMax) delay = reverbDelayMax;
		else if (delay < reverbDelayMin) delay = reverbDelayMin;
		reverbDelay = delay;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setReverbDelay((short) reverbDelay);
				reverbDelay = reverb.getReverbDelay();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setReverbDensity(int density, boolean activate)
	{
		if (density > reverbDensityMax) density = reverbDensityMax;
		else if (density < reverbDensityMin) density = reverbDensityMin;
		reverbDensity = density;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setDensity((short) reverbDensity);
				reverbDensity = reverb.getDensity();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setReflectionsDelay(int delay, boolean activate)
	{
		if (delay > reflectionsDelayMax) delay = reflectionsDelayMax;
		else if (delay < reflectionsDelayMin) delay = reflectionsDelayMin;
		reflectionsDelay = delay;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setReflectionsDelay((short) reflectionsDelay);
				reflectionsDelay = reverb.getReflectionsDelay();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setReflectionsLevel(int level, boolean activate)
	{
		if (level > reflectionsLevelMax) level = reflectionsLevelMax;
		else if (level < reflectionsLevelMin) level = reflectionsLevelMin;
		reflectionsLevel = level;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setReflectionsLevel((short) reflectionsLevel);
				reflectionsLevel = reverb.getReflectionsLevel();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setRoomLevel(int level, boolean activate)
	{
		if (level > roomLevelMax) level = roomLevelMax;
		else if (level < roomLevelMin) level = roomLevelMin;
		roomLevel = level;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setRoomLevel((short) roomLevel);
				roomLevel = reverb.getRoomLevel();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setRoomHFLevel(int level, boolean activate)
	{
		if (level > roomHFLevelMax) level = roomHFLevelMax;
		else if (level < roomHFLevelMin) level = roomHFLevelMin;
		roomHFLevel = level;
		if ((reverb != null) && activate)
		{
			try
			{
				reverb.setRoomHFLevel((short) roomHFLevel);
				roomHFLevel = reverb.getRoomHFLevel();
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void setReverbEnabled(boolean enabled, boolean activate)
	{
		reverbEnabled = enabled;
		if ((reverb != null) && activate)
		{
			try
			{
				if (!reverbEnabled)
				{
					reverb.setEnabled(false);
				}
				else
				{
					if (audioSession != Integer.MIN_VALUE)
					{
						// Probing happens only while enabling, after the effect is switched on,
						// and each parameter is restored by passing its kept value through the
						// setter, so it is clamped to the newly probed bounds.
						reverb.setEnabled(true);
						// probe the limits the device accepts for each parameter, then restore its value
						//min
						int pre = reverbDiffusion;
						int next = getReverbDiffusion();
						setReverbDiffusion(diffusionMin, true);
						diffusionMin = reverbDiffusion;
						Log.d("abc", diffusionMin + "pre");
						setReverbDiffusion(diffusionMax, true);
						diffusionMax = reverbDiffusion;
						Log.d("abc", diffusionMax + "nex");
						// Diffusion goes back to the value read before its probe, now clamped by
						// the probed bounds.
						setReverbDiffusion(next, true);
		
						//min
						pre = decayHFRatio;	
						setDecayHFRatio(decayHFRatioMin, true);
						decayHFRatioMin = decayHFRatio;
						//max
						setDecayHFRatio(decayHFRatioMax, true);
						decayHFRatioMax = decayHFRatio;
						setDecayHFRatio(pre, true);
						
						//min
						pre = decayTime;	
						setDecayTime(decayTimeMin, true);
						decayTimeMin = decayTime;
						//max
						setDecayTime(decayTimeMax, true);
						decayTimeMax = decayTime;
						setDecayTime(pre, true);
						
						//min
						pre = reverbDensity;	
						setReverbDensity(reverbDensityMin, true);
						reverbDensityMin = reverbDensity;
						//max
						setReverbDensity(reverbDensityMax, true);
						reverbDensityMax = reverbDensity;
						setReverbDensity(pre, true);

						//min
						pre = reflectionsDelay;	
						setReflectionsDelay(reflectionsDelayMin, true);
						reflectionsDelayMin = reflectionsDelay;
						//max
						setReflectionsDelay(reflectionsDelayMax, true);
						reflectionsDelayMax = reflectionsDelay;
						setReflectionsDelay(pre, true);
						
						//min
						pre = reflectionsLevel;	
						setReflectionsLevel(reflectionsLevelMin, true);
						reflectionsLevelMin = reflectionsLevel;
						//max
						setReflectionsLevel(reflectionsLevelMax, true);
						reflectionsLevelMax = reflectionsLevel;
						setReflectionsLevel(pre, true);
						
						//min
						pre = reverbDelay;
						// Example: if the device reads back 100 after 0 is sent as the minimum,
						// reverbDelayMin becomes 100, and a kept delay of 50 is restored as 100.
						setReverbDelay(reverbDelayMin, true);
						reverbDelayMin = reverbDelay;
						//max
						setReverbDelay(reverbDelayMax, true);
						reverbDelayMax = reverbDelay;
						setReverbDelay(pre, true);
						
						//min
						pre = reverbLevel;	
						setReverbLevel(reverbLevelMin, true);
						reverbLevelMin = reverbLevel;
						//max
						setReverbLevel(reverbLevelMax, true);
						reverbLevelMax = reverbLevel;
						setReverbLevel(pre, true);
						
						//min
						pre = roomHFLevel;	
						setRoomHFLevel(roomHFLevelMin, true);
						roomHFLevelMin = roomHFLevel;
						//max
						setRoomHFLevel(roomHFLevelMax, true);
						roomHFLevelMax = roomHFLevel;
						setRoomHFLevel(pre, true);
						
						//min
						pre = roomLevel;	
						setRoomLevel(roomLevelMin, true);
						roomLevelMin = roomLevel;
						//max
						setRoomLevel(roomLevelMax, true);
						roomLevelMax = roomLevel;
						setRoomLevel(pre, true);
					}
				}
			}
			catch (Throwable t)
			{
			}
			// Any throw during probing skips the rest of it, so later parameters keep their
			// previous bounds; the read-back then sets the field from the device.
			reverbEnabled = reverb.getEnabled();
		}
	}

	public void loadReverbSettings()
	{
		// Loaded without clamping; values outside the current bounds are clamped when next pushed.
		reverbEnabled = (Boolean) preferences.get(PreferenceKeys.reverbEnabledKey);
		reverbDiffusion = (Integer) preferences.get(PreferenceKeys.reverbDiffusionKey);
		reverbLevel = (Integer) preferences.get(PreferenceKeys.reverbLevelKey);
		reverbDelay = (Integer) preferences.get(PreferenceKeys.reverbDelayKey);
		reflectionsDelay = (Integer) preferences.get(PreferenceKeys.reflectionsDelayKey);
		reverbDensity = (Integer) preferences.get(PreferenceKeys.reverbDensityKey);
		roomLevel = (Integer) preferences.get(PreferenceKeys.roomLevelKey);
		roomHFLevel = (Integer) preferences.get(PreferenceKeys.roomHFLevelKey);
		decayHFRatio = (Integer) preferences.get(PreferenceKeys.decayHFRatioKey);
		reflectionsLevel = (Integer) preferences.get(PreferenceKeys.reflectionsLevelKey);
		decayTime = (Integer) preferences.get(PreferenceKeys.decayTimeKey);
	}

	public void saveReverbSettings()
	{
		preferences.put(PreferenceKeys.reverbEnabledKey, reverbEnabled);
		preferences.put(PreferenceKeys.reverbDiffusionKey, reverbDiffusion);
		preferences.put(PreferenceKeys.reverbLevelKey, reverbLevel);
		preferences.put(PreferenceKeys.reverbDelayKey, reverbDelay);
		preferences.put(PreferenceKeys.reflectionsDelayKey, reflectionsDelay);
		preferences.put(PreferenceKeys.reverbDensityKey, reverbDensity);
		preferences.put(PreferenceKeys.roomLevelKey, roomLevel);
		preferences.put(PreferenceKeys.roomHFLevelKey, roomHFLevel);
		preferences.put(PreferenceKeys.decayHFRatioKey, decayHFRatio);
		preferences.put(PreferenceKeys.reflectionsLevelKey, reflectionsLevel);
		preferences.put(PreferenceKeys.decayTimeKey, decayTime);
	}

	public void releaseReverb()
	{
		if (reverb != null)
		{
			try
			{
				reverb.release();
			}
			catch (Throwable t)
			{
			}
			reverb = null;
		}
	}
}
