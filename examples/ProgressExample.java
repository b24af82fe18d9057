/*
 * Runs a root notificator over a 0..8 scale with a printing handler, gives a child covering 2..6
 * of that scale to a copier, and lets the copier report on its own fractional scale. Each handler
 * prints its name with every event, so the output shows both the copier's raw fractions and the
 * positions the root receives.
 */
import GeneralUtilities.IProgressNotificationHandler;
import GeneralUtilities.IProgressNotificator;
import GeneralUtilities.ProgressNotificator;

public class ProgressExample
{
	static class PrintingHandler implements IProgressNotificationHandler
	{
		private String name;

		PrintingHandler(String name)
		{
			this.name = name;
		}

		public void messageEvent(int level, String message)
		{
			System.out.println(this.name + ": message level " + level + ": " + message);
		}

		public void progressEvent(double value, double percentage)
		{
			System.out.println(this.name + ": progress " + value + " (" + percentage + ")");
		}

		public void startProgressNotifications()
		{
			System.out.println(this.name + ": start");
		}

		public void endProgressNotifications()
		{
			System.out.println(this.name + ": end");
		}
	}

	static class Copier implements IProgressNotificator
	{
		/**
		 * Stays null until setProgressNotificator is called; copy uses it without a check, so
		 * calling copy first throws NullPointerException.
		 */
		private ProgressNotificator progressNotificator;

		public boolean setProgressNotificator(ProgressNotificator progressNotificator)
		{
			this.progressNotificator = progressNotificator;
			return true;
		}

		public boolean canSetProgressNotificator()
		{
			return true;
		}

		/**
		 * Reports fractions from 0 to 1. The child built in main maps 0.5 onto root value 4 and 1
		 * onto 6, which are halfway through and the end of its 2..6 slice.
		 */
		public void copy()
		{
			this.progressNotificator.startProgress();
			this.progressNotificator.progress(0.5);
			this.progressNotificator.message("copied half");
			this.progressNotificator.progress(1);
			this.progressNotificator.endProgress();
		}
	}

	public static void main(String[] args)
	{
		ProgressNotificator root = new ProgressNotificator();
		root.setLimitValues(0, 8);
		root.addProgressNotificationHandler(new PrintingHandler("root"));
		// The root has to be started before the child reports, because a child's events do not
		// reach an unstarted parent.
		root.startProgress();
		root.progress(2);
		ProgressNotificator child = root.createNotificationChildren(2, 6);
		child.addProgressNotificationHandler(new PrintingHandler("copier"));
		Copier copier = new Copier();
		copier.setProgressNotificator(child);
		copier.copy();
		root.progress(8);
		root.endProgress();
	}
}
