/*
 * Plain stand-in for B4A's Firebase messaging (FirebaseNotificationsService), written for this
 * project: there is no Firebase here. HandleIntent raises <event>_messagearrived only for a message
 * intent (action com.google.android.c2dm.intent.RECEIVE), with the intent's extras as the message's
 * data; other intents are ignored. SubscribeToTopic only logs the topic.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void HandleIntent(Intent intent) {
            if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
                return;
            Map data = new Map();
            data.Initialize();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet())
                    data.Put(key, String.valueOf(extras.get(key)));
            }
            ba.raiseEvent(this, eventName + "_messagearrived", AbsObjectWrapper.ConvertToWrapper(new RemoteMessageWrapper(), data));
        }

        public void SubscribeToTopic(String topic) {
            BA.Log("Subscribed to topic: " + topic);
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Map> {
        public Map GetData() {
            return getObject();
        }
    }
}
