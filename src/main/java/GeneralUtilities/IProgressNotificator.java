/*
 * Lets objects accept a ProgressNotificator and report whether they can.
 */
package GeneralUtilities;

public interface IProgressNotificator
{
	public boolean setProgressNotificator(ProgressNotificator progressNotificator);
	public boolean canSetProgressNotificator();	
}
