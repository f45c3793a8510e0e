// Stand-in for the GeTui push SDK's notification message: GeTuiIntentService reads none of its members.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
