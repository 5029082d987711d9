package com.dortelor.sdk;

import androidx.annotation.Nullable;

/**
 * Immutable; the "Set" flags record which builder setters were called, so an explicit value can be
 * told from a default.
 */
@DontObfuscate
public class TripProfileConfig {

    private final @Nullable Double mSpeedLimit;
    private final boolean mFullProfilingEnabled;
    /**
     * Needed because mSpeedLimit may be null both when never set and when set to null on purpose.
     */
    private final boolean mIsSpeedLimitSet;
    private final boolean mIsEnableFullProfilingSet;

    @Nullable
    public Double getSpeedLimit() {
        return mSpeedLimit;
    }

    public boolean isFullProfilingEnabled() {
        return mFullProfilingEnabled;
    }

    public boolean isSpeedLimitSet() {
        return mIsSpeedLimitSet;
    }

    public boolean isEnableFullProfilingSet() {
        return mIsEnableFullProfilingSet;
    }

    private TripProfileConfig(Builder builder) {
        mSpeedLimit = builder.speedLimit;
        mFullProfilingEnabled = builder.fullProfilingEnabled;
        mIsSpeedLimitSet = builder.isSpeedLimitSet;
        mIsEnableFullProfilingSet = builder.isEnableFullProfilingSet;
    }

    /**
     * Builder for <code>TripProfileConfig</code>
     */
    @DontObfuscate
    public static class Builder {
        @Nullable
        private Double speedLimit;
        private boolean fullProfilingEnabled;
        private boolean isSpeedLimitSet;
        private boolean isEnableFullProfilingSet;
        public Builder() {

        }

        /**
         * Sets the speed limit with which the SDK's trip profile will be configured.
         * @param speedLimit the speed limit, may be <code>null</code>.
         * @return this builder
         */
        public Builder setSpeedLimit(@Nullable Double speedLimit) {
            this.speedLimit = speedLimit;
            // Marked as set even when speedLimit is null, so an explicit null differs from an
            // unset limit.
            this.isSpeedLimitSet = true;
            return this;
        }

        /**
         * Configures whether the SDK's trips should be fully profiled.<br />
         * By default, this feature is disabled.
         * @param enabled whether full profiling should be enabled or not.
         * @return this builder
         */
        public Builder enableFullProfiling(boolean enabled) {
            this.fullProfilingEnabled = enabled;
            // Marked as set even for false, so an explicit disable differs from the default false.
            this.isEnableFullProfilingSet = true;
            return this;
        }

        public TripProfileConfig build() {
            // Values are copied, so later calls on this builder do not change configs already
            // built.
            return new TripProfileConfig(this);
        }
    }
}
