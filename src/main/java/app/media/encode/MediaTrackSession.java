package app.media.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.File;
import java.util.ArrayList;

/**
 * MediaTrackSession holds the output file, orientation, size and tracks of a media file
 * being written.
 */
public class MediaTrackSession {

  // File meta data


  /**
   * The file path where to write the output
   */
  public File outputFile;

  /**
   * The orientation of the video
   */
  public j.s.a.h.g_2 orientation = j.s.a.h.g_2.a;

  /**
   * width and height are set only together, through setSize, and are not checked.
   */
  public int width;

  public int height;

  /**
   * The tracks
   */
  public ArrayList<TrackWriter> tracks = new ArrayList<>();

  /**
   * Write the sample data to the track. Unknown track ids are ignored.
   *
   * @param trackId The id of the track to add the data to. This is the value returned by the
   * addTrack() method.
   * @param presentationTimeUs The presentation time associated with the sample
   * @param info The media code buffer information
   */
  public void writeSampleData(int trackId, long presentationTimeUs,
                              MediaCodec.BufferInfo info) throws Exception {
    // Ids outside the list, including negative ones, are dropped without error.
    if (trackId >= 0 && trackId < tracks.size()) {
      TrackWriter writer = tracks.get(trackId);
      writer.write(presentationTimeUs, info);
    }
  }

  /**
   * Add a new track to this session
   *
   * @param format The media format
   * @param ignoreTimestamps Passed on to the new track writer
   * @return The track index, used for writing the sample data
   */
  public int addTrack(MediaFormat format, boolean ignoreTimestamps) throws Exception {
    // Each writer gets its list index as its id, so the first call returns 0 and the second
    // returns 1. Removing or reordering tracks would break this mapping.
    tracks.add(new TrackWriter(tracks.size(), format, ignoreTimestamps));
    return tracks.size() - 1;
  }

  /**
   * Get the output file of the session
   *
   * @return The file where the data will be saved
   */
  public File getOutputFile() {
    return outputFile;
  }

  /**
   * Get the orientation of the video
   *
   * @return The orientation of the video
   */
  public j.s.a.h.g_2 getOrientation() {
    return orientation;
  }

  /**
   * Get the session tracks
   *
   * @return The session track
   */
  public ArrayList<TrackWriter> getTracks() {
    // This is the live list, not a copy, so changing it changes which ids are valid.
    return tracks;
  }

  /**
   * Set the output file
   *
   * @param file The file where to write the output data
   */
  public void setOutputFile(File file) {
    this.outputFile = file;
  }

  /**
   * Set the video orientation
   *
   * @param orientation The video orientation
   */
  public void setOrientation(int orientation) {

     // Only 0, 90, 180 and 270 are accepted. Any other value, such as -90 or 360, keeps the
     // previous orientation, and the default matches 0.
     if (orientation == 0) {
        this.orientation = j.s.a.h.g_2.a;

     } else if (orientation == 90) {
        this.orientation = j.s.a.h.g_2.b;

     } else if (orientation == 180) {
        this.orientation = j.s.a.h.g_2.c;

     } else if (orientation == 270) {
        this.orientation = j.s.a.h.g_2.d;

     }
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
