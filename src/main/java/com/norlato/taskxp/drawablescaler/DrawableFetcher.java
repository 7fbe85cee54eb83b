/*
 * Supplies an app drawable as a bitmap sized to a requested width in dp. It uses the packaged
 * image, or a companion "_small" resource, when either is close enough, and otherwise scales it
 * down. Scaled results are cached as PNG files on external storage, keyed by name and pixel width,
 * and the cache is wiped when the app's version code changes. Only widths are compared, and
 * scaling keeps the aspect ratio.
 */
package com.norlato.taskxp.drawablescaler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DrawableFetcher {
	private Resources resources;
	Context context;
	/**
	 * Static, so removal of the legacy taskxp folder is tried once per process rather than once
	 * per fetcher.
	 */
	private static boolean hasCheckForOldFolder = false;

	public DrawableFetcher(Context context) {
		this.context = context;
		this.resources = context.getResources();

	}

	/**
	 * Never scales up: a request wider than the resource, or within 30 px of it, gets the resource
	 * as is. Otherwise a resource with the same name plus "_small" is used if its width is within
	 * 15 px. For example, wanting 96 px from a 200 px image returns a 100 px small image, but a
	 * 120 px one falls through to the storage cache.
	 */
	public BitmapDrawable getScaledImageDpi(String name, int drawableId, int dpi) {
		BitmapDrawable scaledImage;

		int wantedPx = getPxFromDpi(dpi);

		int resourcePixels = getResourcePixels(drawableId);
		int threshold = 30;
		if (wantedPx > resourcePixels
				|| withinthreshold(wantedPx, resourcePixels, threshold)) {
			scaledImage = (BitmapDrawable) resources.getDrawable(drawableId);
		} else {
			if (resourcePixels > wantedPx) {
				String smallResourceName = resources.getResourceName(drawableId)
						+ "_small";
				int smallId = resources.getIdentifier(smallResourceName, null,
						null);
				if (smallId != 0) {
					int smallPixels = getResourcePixels(smallId);
					if (withinthreshold(wantedPx, smallPixels, threshold / 2)) {
						return ((BitmapDrawable) resources.getDrawable(smallId));
					}
				}
			}
			scaledImage = getScaledImageFromStorage(name, drawableId, wantedPx);
		}
		return scaledImage;
	}

	/**
	 * Both bounds are strict: with wanted 100 and threshold 30, widths 71 through 129 match, while
	 * 70 and 130 do not.
	 */
	private boolean withinthreshold(int wanted, int have, int treshold) {
		return wanted - treshold < have && have < wanted + treshold;
	}

	public Bitmap getScaledImageBitmapDpi(String name, int drawableId, int dpi) {
		BitmapDrawable scaledImage = getScaledImageDpi(name, drawableId, dpi);
		return scaledImage.getBitmap();
	}

	/**
	 * A read-only mount still serves existing cache files but never writes new ones. On a cache
	 * miss, or when storage or its folders are unavailable, the final return builds the image in
	 * memory.
	 */
	public BitmapDrawable getScaledImageFromStorage(String name,
			int drawableId, int px) {

		if (px < 0) {
			throw new RuntimeException(
					"Could not get picture for size " + px + " and name: "
							+ name);
		}

		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {

			File sdDir = Environment.getExternalStorageDirectory();

			// Delete the old cache folder
			if (!hasCheckForOldFolder) {
				File oldFolder = new File(sdDir, "taskxp");
				if (oldFolder.exists()) {
					for (File file : oldFolder.listFiles()) {
						file.delete();
					}
					oldFolder.delete();
				}
				hasCheckForOldFolder = true;
			}

			// Cache files go in .data/taskxp under the storage root; the name "star" at 64 px
			// becomes starX64.png.
			File dataFolder = new File(sdDir, ".data");
			boolean dataIsMade = dataFolder.exists()
					|| dataFolder.mkdir();

			if (dataIsMade) {
				File folder = new File(dataFolder, "taskxp");

				boolean dirIsMade = folder.exists() || folder.mkdir();
				if (dirIsMade) {
					// Runs before the cache lookup so that images from another app version are
					// removed rather than served.
					checkVersionNumber(folder);

					File cacheFile = new File(folder, name + "X" + px + ".png");
					if (!cacheFile.exists()) {

						if (Environment.MEDIA_MOUNTED.equals(state)) {
							saveImageToSd(drawableId, px, cacheFile);
						}

					} else {
						return wrapBitmapWithDrawable(BitmapFactory
								.decodeFile(cacheFile.getAbsolutePath()));
					}
				}
			}

		}
		return wrapBitmapWithDrawable(makeScaledImage(drawableId, px));
	}

	/**
	 * Keeps an empty marker file named "version" plus the version code. When the marker is absent,
	 * every file in the folder is deleted and the marker is created, so the wipe runs once per
	 * version.
	 */
	private synchronized void checkVersionNumber(File folder) {

		File versionFile = new File(folder, "version" + getVersionCode(context));
		if (!versionFile.exists()) {
			File[] listFiles = folder.listFiles();
			if (listFiles != null) {
				for (File file : listFiles) {
					file.delete();
				}
				try {
					versionFile.createNewFile();
				} catch (IOException e) {
					throw new RuntimeException("Could not create file "
							+ versionFile.getAbsolutePath());
				}

			}
		}
	}

	private int getVersionCode(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo("com.norlato.taskxp",
							PackageManager.GET_META_DATA);
			return packageInfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not find com.norlato.taskxp", e);
		}
	}

	/**
	 * Failures are only logged, because the caller builds the image in memory either way.
	 */
	private void saveImageToSd(int drawableId, int px, File cacheFile) {

		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(cacheFile);

			BufferedOutputStream bos = new BufferedOutputStream(
					fileOutputStream);
			Bitmap bitmap = makeScaledImage(drawableId, px);

			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			bos.flush();
			bos.close();
		} catch (FileNotFoundException e) {
			Log.i("TaskXp", "Cannot save image to sd-card");
		} catch (IOException e) {
			Log.i("TaskXp", "Cannot save image to sd-card");
			// A partly written file would later decode to no image, so it goes.
			try {
				fileOutputStream.close();
			} catch (IOException closeFailed) {
			}
			cacheFile.delete();
		}

	}

	/**
	 * Converts dp to pixels using the display density and truncates; at density 2.0, 48 dp gives
	 * 96 px.
	 */
	private int getPxFromDpi(int dpi) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi,
				resources.getDisplayMetrics());
	}

	/**
	 * Widths within 10 px of the target reuse the resource bitmap. Otherwise the decode halves the
	 * width by powers of two while it stays at least the target, and a filtered matrix scale
	 * covers the rest. For example, 500 px to 100 px samples by 4 down to 125 px and then scales
	 * by 0.8.
	 */
	private Bitmap makeScaledImage(int drawableId, final int size) {
		Bitmap scaledBitmap;

		int srcWidth = getResourcePixels(drawableId);
		if (size - 10 < srcWidth && srcWidth < size + 10) {
			scaledBitmap = ((BitmapDrawable) context.getResources()
					.getDrawable(drawableId)).getBitmap();
		} else {
			int outSampleSize = 1;
			int outWidth = srcWidth;

			while (outWidth / 2 >= size) {
				outWidth = outWidth / 2;
				outSampleSize = outSampleSize * 2;
			}
			float newWidth = (float) size / (float) outWidth;
			float newHeight = newWidth;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inSampleSize = outSampleSize;
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap sampledSrcBitmap = BitmapFactory.decodeResource(
					context.getResources(), drawableId, options);

			Matrix matrix = new Matrix();
			matrix.postScale(newWidth, newHeight);
			scaledBitmap = Bitmap.createBitmap(sampledSrcBitmap, 0, 0,
					sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(),
					matrix, true);
		}
		return scaledBitmap;
	}

	/**
	 * Decodes bounds only, so no pixels are allocated; heights are never read.
	 */
	private int getResourcePixels(int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), drawableId,
				options);
		return options.outWidth;
	}

	private BitmapDrawable wrapBitmapWithDrawable(Bitmap bitmap) {
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		bitmapDrawable.setAntiAlias(true);
		return bitmapDrawable;
	}
}
