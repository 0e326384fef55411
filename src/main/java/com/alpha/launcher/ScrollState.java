/*
 * Mutable scroll-transition flags: startTransition sets moving and exactly one of toFirst or
 * toLast, reset clears all three, and enabled is kept apart from both.
 */
package com.alpha.launcher;

public class ScrollState
{
	boolean enabled = true;

	boolean moving = false;

	boolean toFirst = false;

	boolean toLast = false;

	public boolean isEnabled ()
	{
		return enabled;
	}

	public void setEnabled (boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isMoving ()
	{
		return moving;
	}

	public void startTransition (Direction direction)
	{
		moving = true;
		toFirst = (direction == Direction.TO_FIRST);
		toLast = !toFirst;
	}

	public void reset ()
	{
		moving = false;
		toFirst = false;
		toLast = false;
	}

	public boolean isToFirst ()
	{
		return toFirst;
	}

	public boolean isToLast ()
	{
		return toLast;
	}

}
