/**
 * Receives an array of integer settings through setSettings.
 */
public interface SettingsListener
{
	void setSettings(int[] values);
}
