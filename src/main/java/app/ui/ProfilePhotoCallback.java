package app.ui;

import android.app.PendingIntent;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Executors;
import com.mellalix.asesor.PushNotificationReciever;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

import java.util.Objects;

/**
 * Gets the current user for a push notification and loads that user's "foto" into the notification
 * through PushNotificationTarget, or posts the notification without a photo when there is none.
 */
public final class ProfilePhotoCallback implements GetCallback<ParseUser> {
    public final PushNotificationReciever receiver;
    public final Context context;
    public final String text;
    public final PendingIntent intent;

    public ProfilePhotoCallback(PushNotificationReciever pushNotificationReciever, Context context, String text, PendingIntent pendingIntent) {
        this.receiver = pushNotificationReciever;
        this.context = context;
        this.text = text;
        this.intent = pendingIntent;
    }

    @Override
    public final void done(ParseUser parseObject, ParseException parseException) {

        Objects.requireNonNull(receiver);

        BaseRequestOptions glideRequests = Glide.with(context).asBitmap();
        Objects.requireNonNull(glideRequests);
        RequestBuilder glideRequest = (RequestBuilder) glideRequests.transform(DownsampleStrategy.CENTER_INSIDE, new CircleCrop());

        // A failed fetch, which gives a null user, or a user without a "foto" file posts the
        // notification without the photo.
        if (parseObject == null || parseObject.getParseFile("foto") == null) {
            new PushNotificationTarget(receiver, context, text, intent).onResourceReady(null, null);
            return;
        }
        Objects.requireNonNull(parseObject);
        ParseFile parseFile = parseObject.getParseFile("foto");
        Objects.requireNonNull(parseFile);

        // Load the user's photo from its URL into the notification target
        glideRequest.model = parseFile.state.url;
        glideRequest.isModelSet = true;
        glideRequest.into(new PushNotificationTarget(receiver, context, text, intent), null, glideRequest, Executors.MAIN_THREAD_EXECUTOR);
    }
}
