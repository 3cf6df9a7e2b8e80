/*
 * Splash screen that plays a welcome animation and, when online, asks a server for promoted-app
 * lists and shows them in an auto-scrolling grid. GetAppList POSTs the package name from a
 * background thread. Its onPostExecute, back on the main thread, fills up to four public static
 * groups of name, icon and link lists, sets the Chack flags and attaches the grid adapter. Sliding
 * the button opens MainDrawerActivitys or Splash2, chosen by Chack2, and requests an interstitial
 * ad that shows as soon as it loads.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ncorti.slidetoact.SlideToActView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash1 extends AppCompatActivity {
    private Animation mFadeIn;
    private Animation mFadeInScale;
    private Animation mFadeOut;
    public static String interstitial_ad_unit_id;
    public static String facebook_banner_id ="YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebook_interstitial_id ="YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String facebook_native_id ="YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    /**
     * Endpoint for GetAppList's POST; its JSON reply carries statusN flags and bannerN arrays for
     * groups 1 to 4.
     */
    public static String banner_url ="https://apps.vendor.example/super_admin/app_responces/getbanner_two";
    public static String banner_home_footer;
    /**
     * Each ChackN becomes true only after the whole bannerN array of its group has been parsed,
     * and nothing in this class resets it, so a true value lasts for the life of the process.
     * Chack2 picks the slide target.
     */
    public static boolean Chack2 = false;
    public static boolean Chack3 = false;
    public static boolean Chack4 = false;
    ProgressDialog progressDialog;
    LinearLayout moreAppsLayout;
    RecyclerView gridRecycler;
    FrameGridAdapter1 gridAdapter;

    /**
     * For each group N, index i of appnamelistN, appiconListN and appopenlistN describes one app,
     * taken from its app_name, banner and ads_link fields. The lists stay null until statusN is 1,
     * and each such reply replaces them rather than appending to them.
     */
    public static ArrayList<String> appnamelist1;
    public static ArrayList<String> appnamelist2;
    public static ArrayList<String> appnamelist3;
    public static ArrayList<String> appnamelist4;

    public static ArrayList<String> appiconList1;
    public static ArrayList<String> appiconList2;
    public static ArrayList<String> appiconList3;
    public static ArrayList<String> appiconList4;

    public static ArrayList<String> appopenlist1;
    public static ArrayList<String> appopenlist2;
    public static ArrayList<String> appopenlist3;
    public static ArrayList<String> appopenlist4;

    Animation sampleAnimation;
    /**
     * Set true once the grid adapter is attached, and never reset here.
     */
    public static boolean status_pass = false;

    RelativeLayout animationLayout;
    HttpURLConnection connection;
    LinearLayout serverAdLayout;
    RelativeLayout noServerAdLayout;

    RelativeLayout helloLayout;

    SlideToActView slideButton;

    /**
     * Creates a new interstitial on every call and shows it from onAdLoaded, so it appears as soon
     * as loading finishes. Load failures reach the empty onError and are dropped.
     */
    private void Load() {
        if(facebook_interstitial_id !=null){
            final InterstitialAd interstitialAd = new InterstitialAd(this, facebook_interstitial_id);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    // Show the ad
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            // loadAd returns at once; the ad is shown later, from the listener.
            interstitialAd.loadAd();
        }
     }

    int loadCount =0;
    private void count() {
        if (loadCount <= 1) {
            loadCount = loadCount + 1;
        }
        else {
            Load();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
         serverAdLayout = findViewById(R.id.server_ad);
        // The fallback layout is shown and the server area hidden until a reply with status1 equal
        // to 1 swaps them.
        serverAdLayout.setVisibility(View.GONE);
        noServerAdLayout = findViewById(R.id.noserver_ad);
        noServerAdLayout.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog( this );

        moreAppsLayout = findViewById(R.id.moreapptag);
        moreAppsLayout.setVisibility(View.GONE);

        // Offline, GetAppList never runs, so animationLayout and gridRecycler stay null and the
        // fallback layout remains.
        if (GlobalMethods.isNetworkAvailable(this)) {
             animationLayout = findViewById(R.id.animationview);
            gridRecycler = findViewById(R.id.style_grid1);
            // AsyncTask runs doInBackground off the main thread and then onPostExecute on it, so
            // views are touched only there. The views that onPostExecute needs are looked up
            // before the task starts.
            new GetAppList().execute();

            sampleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sample_animation);
            animationLayout.setAnimation(sampleAnimation);
        }

        helloLayout = findViewById(R.id.helloo);
        // initAnim must run before setListener, which dereferences the animations it creates. The
        // fade-in starts first, yet its end listener is attached in time because the animation
        // ends only after 500 ms of drawing.
        initAnim();
        setListener();
        slideButton = findViewById(R.id.example);
        slideButton.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView view) {
                // Chack2 is true only when the server sent a full banner2 group; then Splash2
                // opens, otherwise the main screen does. In both cases an interstitial is
                // requested after the new activity is started.
                if (Chack2 == false) {
                    Intent call = new Intent(Splash1.this, MainDrawerActivitys.class);
                    startActivity(call);
                    Load();
                } else if (Chack2 == true) {

                    Intent call = new Intent(Splash1.this, Splash2.class);
                    startActivity(call);
                    Load();
                } else {
                    Toast.makeText(Splash1.this, "some problems", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Shows a non-cancelable spinner, fetches the reply body as a string (or null on failure), and
     * in onPostExecute turns it into the static lists and the grid.
     */
    private class GetAppList extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
                    progressDialog.setMessage( "Getting Data ..." );
                    progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
                    progressDialog.setCancelable(false);
                    progressDialog.show();
        }

        @Override
        public String doInBackground(String... string) {


 String packname = getPackageName();
            try {
                URL url = new URL(banner_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput( true );
                connection.setDoInput(true);
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter( new OutputStreamWriter( outputStream,"UTF-8"));

                // The body is a single form field, package_name=<package>; the one-argument
                // URLEncoder.encode uses the platform default charset.
                String postdata = URLEncoder.encode("package_name")+"="+URLEncoder.encode(packname);

                bufferedWriter.write(postdata);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader( new InputStreamReader(stream, "UTF-8"));

                // The reply starts as one space and lines are joined without separators, so line
                // breaks are dropped; JSONObject skips the leading space.
                String line = " ";
                String responce = " ";
                while ((line = reader.readLine())!= null){
                    responce +=line;
                }
                Log.d("Data is.....",responce);
                reader.close();
                stream.close();

                connection.disconnect();

                return responce;
            }
            catch (MalformedURLException e){
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached on any IOException, which HttpURLConnection also throws from getInputStream
            // for an error status such as 404. onPostExecute then leaves the fallback layout in
            // place.
            return null;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(String jsonResponse) {
            // Dismissed before any checks, so the spinner closes even for a null or unparsable
            // reply.
            progressDialog.dismiss();

            if(jsonResponse != null) {
                Log.d("GETTING JSON IS",jsonResponse);

                try {
                    // A body that is not a JSON object lands in the outer catch and changes
                    // nothing.
                    JSONObject jsonObject = new JSONObject(jsonResponse);

                    // Each group has its own try, so a missing statusN key or a bad group skips
                    // only that group. If an entry fails midway, that group's lists keep the
                    // entries read so far and its Chack flag stays unset.
                    try {
                        int status1 = jsonObject.getInt("status1");
                        if (status1 == 1) {

                            // Group 1 swaps to the server layout before reading banner1, so the
                            // swap stays even if banner1 then fails to parse.
                            serverAdLayout.setVisibility(View.VISIBLE);
                            noServerAdLayout.setVisibility(View.INVISIBLE);
                            moreAppsLayout.setVisibility(View.VISIBLE);

                            appnamelist1= new ArrayList<>();
                            appiconList1 = new ArrayList<>();
                            appopenlist1 = new ArrayList<>();

                            JSONArray jsonArray = jsonObject.getJSONArray("banner1");
                            for (int i = 0; i<jsonArray.length(); i++){
                                JSONObject object = jsonArray.getJSONObject(i);

                                appopenlist1.add(object.getString("ads_link"));
                                appiconList1.add(object.getString("banner"));
                                appnamelist1.add(object.getString("app_name"));

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        int status2 = jsonObject.getInt("status2");
                        if(status2==1){
                            appnamelist2 = new ArrayList<>();
                            appiconList2 = new ArrayList<>();
                            appopenlist2 = new ArrayList<>();

                            JSONArray jsonArray2 = jsonObject.getJSONArray("banner2");
                            for (int i=0;i<jsonArray2.length();i++){
                                JSONObject jsonObject2 = jsonArray2.getJSONObject(i);

                                appopenlist2.add(jsonObject2.getString("ads_link"));
                                appiconList2.add(jsonObject2.getString("banner"));
                                appnamelist2.add(jsonObject2.getString("app_name"));
                            }
                            Chack2 = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        int status3 = jsonObject.getInt("status3");
                        if(status3==1){

                            appnamelist3 = new ArrayList<>();
                            appiconList3 = new ArrayList<>();
                            appopenlist3 = new ArrayList<>();

                            JSONArray jsonArray3 = jsonObject.getJSONArray("banner3");
                            for (int i=0;i<jsonArray3.length();i++){
                                JSONObject jsonObject3 = jsonArray3.getJSONObject(i);

                                appopenlist3.add(jsonObject3.getString("ads_link"));
                                appiconList3.add(jsonObject3.getString("banner"));
                                appnamelist3.add(jsonObject3.getString("app_name"));
                            }
                            Chack3 = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        int status4 = jsonObject.getInt("status4");
                        if(status4==1){
                            appnamelist4 = new ArrayList<>();
                            appiconList4 = new ArrayList<>();
                            appopenlist4 = new ArrayList<>();

                            JSONArray jsonArray4 = jsonObject.getJSONArray("banner4");
                            for (int i=0;i<jsonArray4.length();i++){
                                JSONObject jsonObject4 = jsonArray4.getJSONObject(i);

                                appopenlist4.add(jsonObject4.getString("ads_link"));
                                appiconList4.add(jsonObject4.getString("banner"));
                                appnamelist4.add(jsonObject4.getString("app_name"));
                            }
                            Chack4 = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The grid is set up with three columns for any parsed reply, whatever the
                    // status values were.
                    try {
                        GridLayoutManager manager = new GridLayoutManager( Splash1.this,3 );
                        gridRecycler.setLayoutManager( manager );
                        gridAdapter = new FrameGridAdapter1( Splash1.this );
                        Log.d("Data Receive from :::>>>", "" + gridAdapter);

                        gridRecycler.setAdapter( gridAdapter );
                        status_pass = true;

                        // With more than three items, autoScroll runs twice and two independent
                        // scroll loops start; otherwise one does.
                        if(gridAdapter.getItemCount()>3){
                            autoScroll();
                        }
                        autoScroll();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        noServerAdLayout.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }




    /**
     * Each call starts its own loop that moves one item every 1.5 s and reverses at the ends. With
     * four items the positions are 1,2,3,2,1,0,1… The loop stops once position is not below the
     * item count, so it ends on the first run when the grid is empty and after one step with one
     * item, and it stops when the grid leaves the window as the activity is destroyed.
     */
    public void autoScroll(){
        // Created on the main thread from onPostExecute, so the Handler uses the main looper and
        // the runnable may touch the grid.
        final Handler handler = new Handler();

        // scroll the grid back and forth, one item every 1.5 seconds
        handler.postDelayed(new Runnable() {
            int position = 0;
            boolean forward = true;

            @Override
            public void run() {
                if (ViewCompat.isAttachedToWindow(gridRecycler) && position < gridAdapter.getItemCount()) {
                    if (position == 0) {
                        forward = true;
                    } else if (position == gridAdapter.getItemCount() - 1) {
                        forward = false;
                    }
                    if (forward)
                        ++position;
                    else
                        --position;


                    gridRecycler.smoothScrollToPosition(position);
                    handler.postDelayed(this, 1500);
                }
            }
        }, 1500);
    }


    public static int[] colorname = new int[]{
            -12006, -11688193, -8003451, -33668, -26266, -39245, -11665528,
            -12006, -11688193, -8003451, -33668, -26266, -39245, -11665528,
            -12006, -11688193, -8003451, -33668, -26266, -39245,
            -12006, -11688193, -8003451, -33668, -26266, -39245,
            -12006, -11688193, -8003451, -33668, -26266, -39245 };



    /**
     * The durations set here override those in the animation resources: 500 ms fade-in, 2000 ms
     * fade-in-scale and 500 ms fade-out. Only the fade-in is started here.
     */
    private void initAnim() {
        mFadeIn = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        mFadeIn.setDuration(500);

        mFadeInScale = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in_scale);
        mFadeInScale.setDuration(2000);

        mFadeOut = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_out);
        mFadeOut.setDuration(500);

        helloLayout.startAnimation(mFadeIn);

    }

    /**
     * Only the fade-in listener acts: when it ends, helloLayout starts the fade-in-scale, giving a
     * 500 ms then 2000 ms sequence. The other listeners are empty.
     */
    public void setListener() {
        mFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                helloLayout.startAnimation(mFadeInScale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mFadeInScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Damped-cosine curve whose output is 1 − e^(−time/mAmplitude)·cos(mFrequency·time). With a
     * positive amplitude it settles toward 1 as time grows.
     */
    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude;
        private double mFrequency;

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
