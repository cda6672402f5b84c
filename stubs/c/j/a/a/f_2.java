// Stand-in for CropImage.ActivityResult (shrunk c.j.a.a.f_2): the crop result sent back to the
// caller under "CROP_IMAGE_EXTRA_RESULT".
package c.j.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

public class f_2 extends CropImageView.CropResult implements Parcelable {

    public f_2(Uri uri, Exception error) {
        super(uri, error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(c, flags);
        dest.writeSerializable(d);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel source) {
            return new f_2(source.readParcelable(Uri.class.getClassLoader()), (Exception) source.readSerializable());
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
