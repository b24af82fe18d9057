/*
 * Callback contract receiving leveled messages, progress values with fractions, and start/end
 * signals.
 */
package GeneralUtilities;

public interface IProgressNotificationHandler
{
	public void messageEvent(int level, String message);
	public void progressEvent(double value, double percentage);
	public void startProgressNotifications();
	public void endProgressNotifications();
}
