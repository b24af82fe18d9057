/*
 * Unit tests fix ProgressNotificator's event contract by recording each handler callback as a
 * string and comparing the whole sequence. Each test gets a fresh notificator and handler, which
 * addHandler joins before the test runs. The cases cover clamping and percentage mapping, dropping
 * events before start and after end, message levels, mapping a child onto a sub-range (including
 * bounds outside the parent's range), and limits that are ignored once started.
 */
package GeneralUtilities;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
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

	private ProgressNotificator notificator = new ProgressNotificator();
	private RecordingHandler handler = new RecordingHandler();

	@Before
	public void addHandler()
	{
		this.notificator.addProgressNotificationHandler(this.handler);
	}

	@Test
	public void progressIsClampedAndMappedOnlyWhileStarted()
	{
		// With limits 100..300, a value of 150 gives (150-100)/200 = 0.25. The values 50 and 400
		// clamp to 100 and 300. Calls made before start or after end record nothing.
		this.notificator.setLimitValues(100, 300);
		this.notificator.progress(150);
		this.notificator.startProgress();
		this.notificator.progress(150);
		this.notificator.progress(50);
		this.notificator.progress(400);
		this.notificator.endProgress();
		this.notificator.progress(200);
		assertEquals(Arrays.asList("start", "progress 150.0 0.25", "progress 100.0 0.0", "progress 300.0 1.0", "end"), this.handler.events);
	}

	@Test
	public void messagesAreDeliveredOnlyWhileStarted()
	{
		this.notificator.message("early");
		this.notificator.startProgress();
		this.notificator.message("working");
		// The early message is dropped. A root notificator delivers messages at level 1.
		assertEquals(Arrays.asList("start", "message 1 working"), this.handler.events);
	}

	@Test
	public void childReportsOntoItsSubRangeOfTheParent()
	{
		this.notificator.setLimitValues(0, 200);
		ProgressNotificator child = this.notificator.createNotificationChildren(20, 60);
		RecordingHandler childHandler = new RecordingHandler();
		child.addProgressNotificationHandler(childHandler);
		child.startProgress();
		child.progress(0.5);
		// The parent records nothing while it is unstarted, even though the child's own handler
		// has already recorded start and progress.
		assertEquals(Arrays.asList(), this.handler.events);
		this.notificator.startProgress();
		child.progress(0.5);
		child.message("half");
		assertEquals(Arrays.asList("start", "progress 0.5 0.5", "progress 0.5 0.5", "message 2 half"), childHandler.events);
		// The child's 0.5 on its default 0..1 scale lands halfway through 20..60, at 40, which is
		// 40/200 = 0.2 of the parent. The child's handler gets the message at level 2, while the
		// parent gets it at level 1.
		assertEquals(Arrays.asList("start", "progress 40.0 0.2", "message 1 half"), this.handler.events);
		// The bounds -50..500 are clamped to the parent's 0..200, so 0.5 maps to 100. It sits at
		// index 3, after the three events already recorded.
		ProgressNotificator clamped = this.notificator.createNotificationChildren(-50, 500);
		clamped.startProgress();
		clamped.progress(0.5);
		assertEquals("progress 100.0 0.5", this.handler.events.get(3));
	}

	@Test
	public void limitsAreFrozenOnceStarted()
	{
		this.notificator.startProgress();
		this.notificator.setLimitValues(0, 10);
		this.notificator.progress(5);
		// The setLimitValues call made after start has no effect, so the default upper limit of 1
		// clamps 5 to 1.0.
		assertEquals(Arrays.asList("start", "progress 1.0 1.0"), this.handler.events);
	}
}
