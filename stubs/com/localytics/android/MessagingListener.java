// Stand-in for the Localytics analytics SDK's in-app messaging listener (analytics service, not rebuilt).
package com.localytics.android;

public interface MessagingListener {
}
