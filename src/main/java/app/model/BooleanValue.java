package app.model;

import analytics.StringLimiter;

/**
 * Gate whose open state is fixed at construction and never changes.
 */
public final class BooleanValue
    implements StringLimiter.Gate
{
    /** Indicates whether going thru the gate is enabled or not. */
    public final  boolean  value;

    public BooleanValue(boolean value)
    { this.value = value; }

    @Override
    public final boolean isEnabled()
    { return value; }
}
