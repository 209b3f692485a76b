/*
 * Loads card and bank logos for the SDK through a process-wide instance. getInstance builds it
 * once and records the SDK mode and base URL, and the constructor wires a Volley ImageLoader to a
 * DiskImageCache in the app cache directory. preloadForSdk picks one preload routine by mode, and
 * each routine fires requests for a fixed list of logo URLs built by ImageUrls at the screen's
 * density, so later loads of those URLs can hit imageCache. The load methods fetch one URL and
 * report either its bitmap or a bundled default drawable to an ImageCallback. Preload flags and
 * the brand and issuer lists live on the instance and are shared between routines.
 */
package app.cardimage.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import app.cardimage.ImageCallback;
import app.cardimage.ResourceIds;
import app.cardimage.density.Density;
import app.cardimage.stack.StackFactory;

public class ImageManager {

    /**
     * Built by createRequestQueue in the constructor; imageLoader does not use it.
     */
    public RequestQueue requestQueue;
    public ImageLoader.ImageCache imageCache;
    public ImageLoader imageLoader;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit passed to the disk cache.
     */
    public static int maxCacheBytes = 10 * 1024 * 1024;
    /**
     * getInstance creates this once, under its lock.
     */
    public static ImageManager instance = null;
    /**
     * Static and overwritten by each constructor call; the load error paths and createRequestQueue
     * read it.
     */
    public static Context appContext;
    public static String sdkMode;

    /**
     * cardBrands and issuerIds are shared by preloadCoreImages and preloadPlugImages: whichever
     * runs first fills them, and the other reuses that list.
     */
    public ArrayList<String> cardBrands = null;
    public ArrayList<String> issuerIds = null;
    public ArrayList<String> flashCardBrands = null;
    public ArrayList<String> flashIssuerIds = null;
    public Density density = null;
    /**
     * Each flag is set once its routine has queued its requests, not when they finish, so later
     * calls do not retry failed preloads.
     */
    public boolean coreLoaded = false;
    public boolean flashLoaded = false;
    public boolean plugLoaded = false;

    /**
     * PNG at quality 100; PNG compression ignores the quality value.
     */
    public static Bitmap.CompressFormat cmpFormat = Bitmap.CompressFormat.PNG;
    public static int compressQuality = 100;

    /**
     * appContext must be assigned first because createRequestQueue reads it. The disk cache
     * directory is named after the package code path, and imageLoader gets its own queue, built
     * from the given context with a stack from StackFactory.
     */
    public ImageManager(Context context) {
        appContext = context.getApplicationContext();
        requestQueue = createRequestQueue();
        imageCache = new DiskImageCache(appContext, appContext.getPackageCodePath(), maxCacheBytes, cmpFormat, compressQuality);
        HurlStack stack = StackFactory.createStack();
        imageLoader = new ImageLoader(Volley.newRequestQueue(context, stack), imageCache);

        // Initialize density for asset URL selection
        density = ImageUrls.densityOf(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * mode and baseUrl take effect only on the first call; later calls return the existing
     * instance and ignore them, even if they differ.
     */
    public static synchronized ImageManager getInstance(Context context, String mode, String baseUrl) {
        if (instance == null) {
            instance = new ImageManager(context);
            sdkMode = mode;
            ImageUrls.setBaseUrl(baseUrl);
        }
        return instance;
    }

    /**
     * These static helpers delegate URL building and density lookup to ImageUrls and need no
     * instance.
     */
    public static String getLogoUrl(String issuerId, Density density) {
        return ImageUrls.bankLogoUrl(issuerId, density);
    }

    public static String getIssuerLogoUrl(String issuerId, Density density) {
        return ImageUrls.issuerLogoUrl(issuerId, density);
    }

    public static String getCardLogoUrl(String cardBrand, Density density) {
        return ImageUrls.cardLogoUrl(cardBrand, density);
    }

    public static Density getDensity(Context context) {
        return ImageUrls.densityOf(context);
    }

    /**
     * Mode matching is exact and case-sensitive; null or any other mode preloads nothing.
     */
    public void preloadForSdk() {
        if("CORE_SDK".equals(sdkMode)) {
            preloadCoreImages();
        } else if ("FLASH_SDK".equals(sdkMode)) {
            preloadFlashImages();
        } else if ("PLUG_N_PLAY".equals(sdkMode)) {
            preloadPlugImages();
        }
    }

    /**
     * Queues 2 brand logos and 6 issuer logos, 8 requests in all, with listeners that ignore the
     * outcome; ImageLoader stores successful results in imageCache.
     */
    public void preloadFlashImages() {
        if(!flashLoaded) {
            if(flashCardBrands == null) {
                flashCardBrands = new ArrayList<>();
                flashCardBrands.add("VISA");
                flashCardBrands.add("MCRD");
            }
            if(flashIssuerIds == null) {
                flashIssuerIds = new ArrayList<>();
                flashIssuerIds.add("CID002");
                flashIssuerIds.add("CID005");
                flashIssuerIds.add("CID010");
                flashIssuerIds.add("CID001");
                flashIssuerIds.add("CID033");
                flashIssuerIds.add("CID003");
            }
            for(String brand : flashCardBrands) {
                imageLoader.get(ImageUrls.flashCardLogoUrl(brand, density), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }
            for(String bankId : flashIssuerIds) {
                imageLoader.get(ImageUrls.flashIssuerLogoUrl(bankId, density), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }
            flashLoaded = true;
        }
    }

    /**
     * Queues the card brand logos, the issuer logos and the trust-footer-v1 asset: 8 + 6 + 1 = 15
     * requests on a first run with fresh lists.
     */
    public void preloadCoreImages() {
        if(!coreLoaded) {
            if(cardBrands == null) {
                cardBrands = new ArrayList<>();
                cardBrands.add("VISA");
                cardBrands.add("MCRD");
                cardBrands.add("RPAY");
                cardBrands.add("MTRO");
                cardBrands.add("DINER");
                cardBrands.add("AMEX");
                cardBrands.add("DISCOVER");
                cardBrands.add("CIRRUS");
            }
            if(issuerIds == null) {
                issuerIds = new ArrayList<>();
                issuerIds.add("CID005");
                issuerIds.add("CID001");
                issuerIds.add("CID010");
                issuerIds.add("CID002");
                issuerIds.add("CID033");
                issuerIds.add("CID044");
            }
            for(String brand : cardBrands) {
                imageLoader.get(ImageUrls.cardLogoUrl(brand, density), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }


            for(String bankId : issuerIds) {
                imageLoader.get(ImageUrls.issuerLogoUrl(bankId, density), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

            }
            imageLoader.get(ImageUrls.assetUrl("trust-footer-v1", density), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            coreLoaded = true;
        }
    }

    /**
     * Its default lists hold 7 brands and 7 issuers, which makes 15 requests with the footer. If
     * preloadCoreImages ran first, the lists are no longer null and are kept, so this routine
     * queues core's 8 brands and 6 issuers instead.
     */
    public void preloadPlugImages() {
        if(!plugLoaded) {
            if(cardBrands == null) {
                cardBrands = new ArrayList<>();
                cardBrands.add("VISA");
                cardBrands.add("MCRD");
                cardBrands.add("RPAY");
                cardBrands.add("MTRO");
                cardBrands.add("DINER");
                cardBrands.add("AMEX");
                cardBrands.add("DISCOVER");
            }
            if(issuerIds == null) {
                issuerIds = new ArrayList<>();
                issuerIds.add("CID005");
                issuerIds.add("CID001");
                issuerIds.add("CID010");
                issuerIds.add("CID002");
                issuerIds.add("CID033");
                issuerIds.add("CID007");
                issuerIds.add("CID009");
            }
            for(String brand: cardBrands) {
                imageLoader.get(ImageUrls.cardLogoUrl(brand, density), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }

            for(String issuerId: issuerIds) {
                imageLoader.get(ImageUrls.issuerLogoUrl(issuerId, density), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }
            imageLoader.get(ImageUrls.assetUrl("trust-footer-v1", density), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            plugLoaded = true;
        }
    }

    /**
     * With Volley's ImageLoader, onResponse can run at once with a null bitmap when the image is
     * not cached, then again when it arrives, so onSuccess may be called twice, first with null.
     */
    public void loadImage(String imageUrl, final ImageCallback callback) {
        imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                callback.onSuccess(response.getBitmap());

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On any error the callback gets the default_bank drawable's bitmap; the cast
                // throws ClassCastException if that drawable is not a BitmapDrawable.
                BitmapDrawable defaultIconDrawable = (BitmapDrawable) ImageManager.getAppContext().getResources().getDrawable(ResourceIds.default_bank);
                Bitmap defaultIconBitmap = defaultIconDrawable.getBitmap();
                callback.onError(defaultIconBitmap);

            }
        });
    }

    /**
     * Same flow as loadImage, but failures fall back to the default_card drawable.
     */
    public void loadCardImage(String imageUrl, final ImageCallback callback) {
        imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                callback.onSuccess(response.getBitmap());

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BitmapDrawable defaultIconDrawable = (BitmapDrawable) ImageManager.getAppContext().getResources().getDrawable(ResourceIds.default_card);
                Bitmap defaultIconBitmap = defaultIconDrawable.getBitmap();
                callback.onError(defaultIconBitmap);

            }
        });
    }

    /**
     * Creates the request queue on first use.
     *
     * @return RequestQueue
     */
    public RequestQueue createRequestQueue() {
        if (requestQueue == null) {
            HurlStack stack = StackFactory.createStack();
            // Uses the static appContext, so this throws NullPointerException if no constructor
            // has run yet.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext(), stack);
        }
        return requestQueue;
    }

    /**
     * Behaves like loadImage, including the default_bank fallback on error.
     */
    public void loadBankImage(String imageUrl, final ImageCallback callback) {
        imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                callback.onSuccess(response.getBitmap());

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BitmapDrawable defaultIconDrawable = (BitmapDrawable) ImageManager.getAppContext().getResources().getDrawable(ResourceIds.default_bank);
                Bitmap defaultIconBitmap = defaultIconDrawable.getBitmap();
                callback.onError(defaultIconBitmap);

            }
        });
    }
}
