/* Stand-in for the myTarget SDK (com.my.target), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.my.target.common.models;

public interface IAdLoadingError {
    int getCode();

    String getMessage();

    /** The answer of a load for a slot that is not a positive number. */
    static IAdLoadingError invalidSlot(int slotId) {
        return new IAdLoadingError() {
            @Override
            public int getCode() {
                return 1;
            }

            @Override
            public String getMessage() {
                return "Invalid slot id " + slotId;
            }
        };
    }
}
