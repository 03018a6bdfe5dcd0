// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
