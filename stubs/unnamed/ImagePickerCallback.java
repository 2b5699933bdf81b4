// Replacement for the image picker library's callback (not served): what a pick comes back as.
package unnamed;

import java.io.File;
import java.util.List;

public abstract class ImagePickerCallback {
    public abstract void onImagesPicked(List<File> imageFiles, PickerUtils.PickerSource source, int requestId);

    public abstract void onCancelled(PickerUtils.PickerSource source, int requestId);

    public abstract void onError(Exception e, PickerUtils.PickerSource source, int requestId);
}
