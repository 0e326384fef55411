/*
 * Target end for ScrollState.startTransition, which sets toLast for anything but TO_FIRST.
 */
package com.alpha.launcher;

public enum Direction
{

	TO_FIRST, TO_LAST;
}
