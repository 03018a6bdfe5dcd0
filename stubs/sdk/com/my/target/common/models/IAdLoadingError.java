// Stand-in for myTarget (com.my.target:mytarget-sdk), which no registry here serves.
package com.my.target.common.models;

public interface IAdLoadingError {
    int getCode();

    String getMessage();
}
