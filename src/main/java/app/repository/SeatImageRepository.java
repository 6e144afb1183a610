/*
 * Provides cacheSeatImage, which downloads a seat's image, decodes it to a Bitmap and writes it as
 * a PNG in the app's files directory. The file name comes from the seat's placeholder image.
 * isInsideDirectory checks the resolved path before anything is written. Failures are printed, not
 * thrown, so the caller gets the decoded bitmap or null.
 */
package app.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.storage.FirebaseStorage;
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;
import com.pritarel.tma.base.models.seats.SeatDisplay;
import com.pritarel.tma.base.models.seats.SeatFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.location.RxSchedulers;

public final class SeatImageRepository {



    public final TMAService service;
    public final SeatFirestoreDao seatDao;
    public final FirebaseStorage storage;

    public ArrayList<SeatFirestore> images;

    public final Lazy<CompositeDisposable> scope;
    public final RemoteConfig remoteConfig;


    public SeatImageRepository(
            TMAService service,
            SeatFirestoreDao seatDao,
            FirebaseStorage storage,
            RxSchedulers schedulers,
            RemoteConfig remoteConfig){

        this.service = service;
        this.seatDao = seatDao;
        this.storage = storage;
        this.remoteConfig = remoteConfig;

        scope = LazyKt.lazy(CompositeDisposable::new);
        images = new ArrayList<>();
    }


    // Downloads the seat image and stores it as a PNG named after the placeholder image
    public static Bitmap cacheSeatImage(SeatDisplay seat, Context context){
        Bitmap b = null;

        File fileDir = context != null ? context.getFilesDir() : null;

        // For example, placeholder "row1" gives <filesDir>/row1.png.
        final String fileName = seat.getPlaceholderImage();

        File file = new File(fileDir + "/" + fileName + ".png");

        try{

            final String imageUrl = seat.getImage();
            URL url = new URL(imageUrl);
            // BitmapFactory.decodeStream returns null for data it cannot decode. A decoded bitmap
            // is still returned if writing the file fails later.
            b = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(url));

            // Rejects names that resolve outside the files directory, such as names containing
            // "../", before the file is opened.
            if (!isInsideDirectory(new File(String.valueOf(fileDir)), file)) {
                throw new IOException("Invalid seat image file name: " + fileName);
            }

            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();


        }catch (Exception ex){
            ex.printStackTrace();
        }

        return b;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator keeps /data/files from matching /data/files2/a.png.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }
}
