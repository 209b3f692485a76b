package pl.aprilapps.easyphotopicker;

import java.io.File;

/**
 * Stand-in (stubs/) for EasyImage's MediaFile: one picked or taken picture, as a file of the app.
 */
public class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
