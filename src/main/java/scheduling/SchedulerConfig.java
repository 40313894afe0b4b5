/*
 * Pairs a clock with a map of per-key delay settings and computes retry delays from them.
 * getNextDelay combines growth that rises with the attempt count with the time left until a given
 * timestamp, then caps the result. Both constructor arguments are required, and equals, hashCode
 * and toString all cover both fields.
 */
package scheduling;

import config.ConfigKey;

import java.util.Map;

import time.TimeSource;
import time.TimeSourceImpl;

public final class SchedulerConfig
{
	public final TimeSource aClock;
	public final Map values;


	public SchedulerConfig(TimeSource clock, Map values)
	{
		if(clock == null)
			throw new NullPointerException("Null clock");

		this.aClock = clock;
      if(values == null)
			throw new NullPointerException("Null values");

		this.values = values;
	}


	// Exponential backoff, capped by the configured maximum delay.
	public final long getNextDelay(ConfigKey transportContext, long timestamp,
		int numAttempts)
	{
		// Milliseconds from now until timestamp. The value is negative once the timestamp has
		// passed, so then it never beats the backoff value.
		long l = timestamp - ((TimeSourceImpl)this.aClock).getTime();

		// transportContext is expected to map to a DelayConfig in values.
		DelayConfig config = (DelayConfig)this.values.get(transportContext);

		long b = config.baseDelay;
		// Guards the logarithm base: a baseDelay of 0 or 1 uses 2 instead.
		long logBase = b > 1 ? b : 2;

		// Worked example: baseDelay 1000 and numAttempts 2 give d = log 10000 / log 1000 = 4/3, so
		// pow = 3 × 1000 × 4/3 = 4000. With numAttempts 1 the divisor is log 0 = negative
		// infinity, the ratio is -0.0, d becomes 1, and pow equals baseDelay.
		double d = Math.max(1, Math.log(10000) / Math.log((double)(logBase * (numAttempts - 1))));
		double pow = Math.pow(3, numAttempts - 1) * (double)b * d;

		// The cast drops the fraction, and the later of backoff and time remaining is kept but
		// never above maxDelay.
		return Math.min(Math.max((long)pow, l), config.maxDelay);
	}

	@Override
	public final boolean equals(Object otherObj)
	{
		boolean x;

		if((x = otherObj == this))
			return x;

		if(otherObj instanceof SchedulerConfig)
		{
			SchedulerConfig other = (SchedulerConfig)otherObj;
			x = this.aClock.equals(other.aClock);
			return !x || !this.values.equals(other.values) ? false : true;
		}

		return ((boolean)x);
	}

	@Override
	public final int hashCode()
	{
		// Multiplying by 1000003 mixes the clock's hash before it is XORed with the map's hash.
		return (this.aClock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
	}

	@Override
	public final String toString()
	{
		return "SchedulerConfig{clock=" + String.valueOf(this.aClock) +
			", values=" + String.valueOf(this.values) + "}";
	}
}
