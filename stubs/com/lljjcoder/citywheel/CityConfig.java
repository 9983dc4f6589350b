/*
 * Every wheel wraps around unless its Builder setter turns that off, and a built config never
 * changes.
 */
package com.lljjcoder.citywheel;

/** Stand-in for citypicker's CityConfig: whether each wheel wraps around. */
public class CityConfig {
    public final boolean provinceCyclic, cityCyclic, districtCyclic;

    private CityConfig(Builder b) {
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        districtCyclic = b.districtCyclic;
    }

    public static class Builder {
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
