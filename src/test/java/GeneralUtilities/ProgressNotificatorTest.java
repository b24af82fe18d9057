package GeneralUtilities;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProgressNotificatorTest
{
	private static class RecordingHandler implements IProgressNotificationHandler
	{
		private List<String> events = new ArrayList<>();

		public void messageEvent(int level, String message)
		{
			this.events.add("message " + level + " " + message);
		}

		public void progressEvent(double value, double percentage)
		{
			this.events.add("progress " + value + " " + percentage);
		}

		public void startProgressNotifications()
		{
			this.events.add("start");
		}

		public void endProgressNotifications()
		{
			this.events.add("end");
		}
	}

	@Test
	public void progressIsClampedAndMappedOnlyWhileStarted()
	{
		ProgressNotificator notificator = new ProgressNotificator();
		RecordingHandler handler = new RecordingHandler();
		notificator.setLimitValues(100, 300);
		notificator.addProgressNotificationHandler(handler);
		notificator.progress(150);
		notificator.startProgress();
		notificator.progress(150);
		notificator.progress(50);
		notificator.progress(400);
		notificator.endProgress();
		notificator.progress(200);
		assertEquals(Arrays.asList("start", "progress 150.0 0.25", "progress 100.0 0.0", "progress 300.0 1.0", "end"), handler.events);
	}

	@Test
	public void messagesAreDeliveredOnlyWhileStarted()
	{
		ProgressNotificator notificator = new ProgressNotificator();
		RecordingHandler handler = new RecordingHandler();
		notificator.addProgressNotificationHandler(handler);
		notificator.message("early");
		notificator.startProgress();
		notificator.message("working");
		assertEquals(Arrays.asList("start", "message 1 working"), handler.events);
	}

	@Test
	public void childReportsOntoItsSubRangeOfTheParent()
	{
		ProgressNotificator parent = new ProgressNotificator();
		RecordingHandler parentHandler = new RecordingHandler();
		parent.setLimitValues(0, 200);
		parent.addProgressNotificationHandler(parentHandler);
		ProgressNotificator child = parent.createNotificationChildren(20, 60);
		RecordingHandler childHandler = new RecordingHandler();
		child.addProgressNotificationHandler(childHandler);
		child.startProgress();
		child.progress(0.5);
		assertEquals(Arrays.asList(), parentHandler.events);
		parent.startProgress();
		child.progress(0.5);
		child.message("half");
		assertEquals(Arrays.asList("start", "progress 0.5 0.5", "progress 0.5 0.5", "message 2 half"), childHandler.events);
		assertEquals(Arrays.asList("start", "progress 40.0 0.2", "message 1 half"), parentHandler.events);
		ProgressNotificator clamped = parent.createNotificationChildren(-50, 500);
		clamped.startProgress();
		clamped.progress(0.5);
		assertEquals("progress 100.0 0.5", parentHandler.events.get(3));
	}

	@Test
	public void limitsAreFrozenOnceStarted()
	{
		ProgressNotificator notificator = new ProgressNotificator();
		RecordingHandler handler = new RecordingHandler();
		notificator.addProgressNotificationHandler(handler);
		notificator.startProgress();
		notificator.setLimitValues(0, 10);
		notificator.progress(5);
		assertEquals(Arrays.asList("start", "progress 1.0 1.0"), handler.events);
	}
}
