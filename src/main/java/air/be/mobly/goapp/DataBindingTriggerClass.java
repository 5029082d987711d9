/*
 * Empty class that exists only to carry the androidx @BindingBuildInfo annotation.
 */
package air.be.mobly.goapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
