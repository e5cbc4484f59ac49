/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), not served by any
 * registry: makes a Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    T createHolder();
}
