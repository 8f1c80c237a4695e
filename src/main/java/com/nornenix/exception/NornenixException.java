/*
 * An IOException base whose subclasses must each define how they log themselves.
 */
package com.nornenix.exception;

import java.io.IOException;

public abstract class NornenixException extends IOException {
    public abstract void printLog();
}
