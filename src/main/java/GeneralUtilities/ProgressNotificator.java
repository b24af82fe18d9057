/*
 * Reports progress and messages to registered handlers and forwards them up a chain of parent
 * notificators. A value is clamped to the start–end range and turned into a fraction, and a child
 * maps its fraction into the sub-range its parent gave it. Each notificator reports only between
 * its startProgress and endProgress calls.
 */
package GeneralUtilities;

import java.util.LinkedList;
import java.util.List;

public class ProgressNotificator 
{
	private double startProgress;
	private double endProgress;
	private double startScale;
	private double scaleConversionFactor;
	private double conversionFactor;	
	private int notificationLevel;
	private boolean canNotify = false;
	
	private ProgressNotificator parentNotificator;
	private List<IProgressNotificationHandler> eventHandlers;

	public ProgressNotificator()
	{
		this.startProgress = 0;
		this.endProgress = 1;
		this.startScale = 0;
		this.scaleConversionFactor = 1;
		this.conversionFactor = 1;
		this.notificationLevel = 1;
		this.parentNotificator = null;		
		this.eventHandlers = new LinkedList<>();
		this.canNotify = false;
	}
	
	public void setLimitValues(double startVal, double endVal)
	{
		// Range changes are ignored once notifications have started, so set limits before
		// startProgress.
		if(canNotify) return;
		this.startProgress = startVal;
		this.endProgress = endVal;
		this.conversionFactor = 1.0/(endVal - startVal);
	}
	
	public void addProgressNotificationHandler(IProgressNotificationHandler handler)
	{
		this.eventHandlers.add(handler);
	}
	
	public void message(String message)
	{		
		if (!canNotify) return;
		for (IProgressNotificationHandler handler : eventHandlers)
		{
			handler.messageEvent(this.notificationLevel, message);
		}
		// The parent passes the text to its own handlers at its own level, one below this child's.
		if (this.parentNotificator != null) {parentNotificator.message(message);}
	}
	
	public void progress(double value)
	{		
		if (!canNotify) return;
	
		if (value < this.startProgress) value = this.startProgress;
		if (value > this.endProgress) value = this.endProgress;
		
		double percentage = (value - this.startProgress) * this.conversionFactor;
		
		for (IProgressNotificationHandler handler : eventHandlers)
		{
			handler.progressEvent(value, percentage);
		}
		
		// Example: a child made with start 20 and end 60 that reports fraction 0.5 sends 0.5*40+20
		// = 40 to the parent, which then works out its own fraction.
		if (this.parentNotificator != null)
		{
			// Map this notificator's fraction onto the parent's assigned sub-range
			this.parentNotificator.progress(percentage * this.scaleConversionFactor + this.startScale);
		}
		
	}
	
	public void startProgress()
	{
		this.canNotify = true;
		for (IProgressNotificationHandler handler : eventHandlers)
		{
			handler.startProgressNotifications();
		}
	}
	
	public void endProgress()
	{
		this.canNotify = false;
		for (IProgressNotificationHandler handler : eventHandlers)
		{
			handler.endProgressNotifications();
		}
	}
	
	public ProgressNotificator createNotificationChildren(double start, double end)
	{
		// The requested sub-range is clamped to this notificator's limits, while the child itself
		// keeps the default 0..1 range and a level one deeper.
		if (start < this.startProgress) start = this.startProgress;
		if (end > this.endProgress) end = this.endProgress;		
		ProgressNotificator child = new ProgressNotificator();
		child.parentNotificator = this;
		child.scaleConversionFactor = end - start;
		child.startScale = start;
		child.notificationLevel = this.notificationLevel+1;
		return child;
	}
}
