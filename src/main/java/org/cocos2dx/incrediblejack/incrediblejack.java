package org.cocos2dx.incrediblejack;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.chillingo.incrediblejack.android.ajagplay1.R;
import com.chillingo.liboffers.OfferSession;
import com.chillingo.liboffers.OfferSessionFactory;
import com.chillingo.liboffers.OfferSessionListener;
import com.chillingo.libterms.Terms;
import com.chillingo.libterms.TermsFactory;
import com.chillingo.libterms.TermsListener;
import com.flurry.android.FlurryAgent;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.util.IabHelper;
import org.cocos2dx.util.IabResult;
import org.cocos2dx.util.Inventory;
import org.cocos2dx.util.Purchase;
import org.json.JSONObject;

public class incrediblejack extends Cocos2dxActivity implements
		OfferSessionListener, TermsListener {

	public static String TAG = "incrediblejack";
	public static boolean is_loaded = false;
	public static boolean is_restored_rg = false;
	public static boolean is_restored_cd = false;
	public static boolean is_restored_ual = false;

	public static boolean isLiked = false;
	public static boolean isFollow = false;

	public static int is_iap = 0;

	public static int oldLikes = 10000000;
	public static int newLikes = 0;
	public static int oldFollow = 10000000;
	public static int newFollow = 0;
	public static boolean isCheckFB = false;
	public static boolean isCheckTW = false;

	public static boolean isKG = false;

	public static String id_buy_rg = "com.chillingo.incrediblejack.android.rowgplay.regeneration_new_";
	public static String id_buy_cd = "com.chillingo.incrediblejack.android.rowgplay.coindoubler_new_";
	public static String id_buy_ual = "com.chillingo.incrediblejack.android.rowgplay.unlocklevels_new_";

	public static String id_buy_c1 = "com.chillingo.incrediblejack.android.rowgplay.coins1_new_";
	public static String id_buy_c2 = "com.chillingo.incrediblejack.android.rowgplay.coins2_new_";
	public static String id_buy_c3 = "com.chillingo.incrediblejack.android.rowgplay.coins3_new_";
	public static String id_buy_c4 = "com.chillingo.incrediblejack.android.rowgplay.coins4_new_";

	public static String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlZpLD2thiLxEa9lgxiFXB0v/NfsO3WOynAlgTdYoNjBOsIyxKHZyLng4HHfaCoZMKU2HMYdGOYIQwuRTEHslCyMv1WIb07VCmEyqhSEINYKb2DJKBdwY2+j3nOxnofv5Pn+pWTPWVmKoRVnYdf3lITd9Rmnq+OE/LW0M//fj+1PiOnNwgxDF99ue38aEMF63GORYkRMaHu5qD3Cafpfb1BVAyxswXsuLE9aqPHh+1mcVoGWlvv4zl7o8KhLz94/FJqlt2sPsIZqUccE70/TkzXn7gpQWoJaJ/3aIXf08PlsuPfNRzDSRGwxAmV8sNH5hmnNZ/cw9zkpnw6t7ZFNWfQIDAQAB";

	public static String price_rg = "";
	public static String price_cd = "";
	public static String price_ual = "";
	public static String price_c1 = "";
	public static String price_c2 = "";
	public static String price_c3 = "";
	public static String price_c4 = "";

	public static Inventory mInventory = null;
	public static Purchase mPurchase = null;
	public static int buy_state = 0;
	public static int cur_pc = 0;

	static Terms terms = null;
	static OfferSession offerSession = null;
	static IabHelper mHelper = null;

	public static incrediblejack inst = null;
	static boolean is_show_exit_dlg = false;

	public static ProgressDialog pd;
	private static ProgressBar myProgressBar2;
	private static TextView myText1;
	private static TextView myText2;

	static {
		System.loadLibrary("cocos2d");
		System.loadLibrary("cocosdenshion");

		System.loadLibrary("game_logic");
		System.loadLibrary("game");
	}

	// Unpacks the bundled "data.save" archive into the app data folder,
	// leaving files that already exist untouched.
	private void SmartDataRestoreForYou() {
		final int BUFFER = 2048;
		final String separator = "/";
		final String dataFolder = "data";
		final String saveAssetName = "data.save";
		final String packageName = this.getPackageName();

		AssetManager assets = getAssets();
		String logDir = separator + dataFolder + separator + dataFolder
				+ separator + packageName + separator;

		try {
			InputStream assetStream = assets.open(saveAssetName);
			ZipInputStream zis = new ZipInputStream(assetStream);
			while (true) {
				ZipEntry entry = zis.getNextEntry();
				if (entry == null) {
					zis.close();
					break;
				}

				File file = new File(logDir + entry.getName());
				if (file.exists()) {
					continue;
				}

				if (entry.isDirectory()) {
					if (!file.exists()) {
						file.mkdirs();
					}
				} else {
					byte data[] = new byte[BUFFER];

					FileOutputStream fos = new FileOutputStream(file);
					BufferedOutputStream dest = new BufferedOutputStream(fos,
							BUFFER);
					int count;
					while ((count = zis.read(data, 0, BUFFER)) != -1) {
						dest.write(data, 0, count);
					}
					dest.flush();
					dest.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void pauseDrawing() {

	}

	@Override
	public void restartDrawing() {

	}

	@Override
	public void offersReleased() {

	}

	@Override
	public void offersClosed() {
	}

	@Override
	public void ageVerificationCriteriaMet() {
		Log.e(TAG, "]]]]]]]]]]]]]]]]]]]]]]]]] ageVerificationCriteriaMet");
	}

	@Override
	public void ageVerificationCriteriaNotMet() {
		Log.e(TAG, "]]]]]]]]]]]]]]]]]]]]]]]]] ageVerificationCriteriaNotMet");
		isAgeOk = false;
	}

	@Override
	public void ageVerificationPendingDialogDisplay() {
		Log.e(TAG, "]]]]]]]]]]]]]]]]]]]]]]]]] ageVerificationPendingDialogDisplay");
	}

	public void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert(message);
	}

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Toast.makeText(this, "Unlimited Coins and All Levels Unlocked Mod :D", Toast.LENGTH_LONG).show();
		SmartDataRestoreForYou();
		Log.d(TAG, "=====Create=====");
		boolean is_inst = inst != null;
		if (getApplication().getPackageName().equals(
				"com.chillingo.incrediblejack.android.rowgplay1")) {
			is_iap = 1;
			id_buy_rg = "com.chillingo.incrediblejack.android.rowgplay.regeneration_new_1";
			id_buy_cd = "com.chillingo.incrediblejack.android.rowgplay.coindoubler_new_1";
			id_buy_ual = "com.chillingo.incrediblejack.android.rowgplay.unlocklevels_new_1";
			id_buy_c1 = "com.chillingo.incrediblejack.android.rowgplay.coins1_new_1_v3b";
			id_buy_c2 = "com.chillingo.incrediblejack.android.rowgplay.coins2_new_1_v3b";
			id_buy_c3 = "com.chillingo.incrediblejack.android.rowgplay.coins3_new_1_v3b";
			id_buy_c4 = "com.chillingo.incrediblejack.android.rowgplay.coins4_new_1_v3b";
			base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzgJ0wSkJf8LjFsvJozQQGO/Yb/HYyDI2uU4JPQ3HNWEOgu9FuWG3FrYMOPBdPwNlmOMjpLreF7mnMifmYQBGAED7t0q5Q+Rpnt5+YKgRpAno8Vyr7MXwjLgPGKvUrJpZG3n2eXaM/f5VbQbRmZmlZk04Jcc7bI+ihLleN658W+KbrLLQjP3Jqpb6CW68pVhyckUNfGIss5k2M8gLhltbY3boE3qErRtzHxl5zR/P+smPxmY55GqBDXm4zrGJY8N3EFpzQTtlW3LGV1LZbcr53cGQ6rj8sN04+/rj4Mf6a8d2DxuZe3It7HfShUIFjI6y6ythKMVjfpzxqQZGOvAL7QIDAQAB";

		} else if (getApplication().getPackageName().equals(
				"com.chillingo.incrediblejack.android.ajagplay1")) {
			is_iap = 1;
			id_buy_rg = "com.chillingo.incrediblejack.android.ajagplay.regeneration_new_1";
			id_buy_cd = "com.chillingo.incrediblejack.android.ajagplay.coindoubler_new_1";
			id_buy_ual = "com.chillingo.incrediblejack.android.ajagplay.unlocklevels_new_1";
			id_buy_c1 = "com.chillingo.incrediblejack.android.ajagplay.coins1_new_1_v3b";
			id_buy_c2 = "com.chillingo.incrediblejack.android.ajagplay.coins2_new_1_v3b";
			id_buy_c3 = "com.chillingo.incrediblejack.android.ajagplay.coins3_new_1_v3b";
			id_buy_c4 = "com.chillingo.incrediblejack.android.ajagplay.coins4_new_1_v3b";
			base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA9YaUZAG5Bi1WK6FOWYhtsXF49PqUVIWCjwOvpI7jv79/f6BXvbm5dKzPeG2nTZpzuvJ8aX5wKndP64wO42pns0w9Wri+4pf+rCeFr2txdDlb04TZ4YzQmBAOXkvm1l1GfsfZR8Q/llKOyJnuf4PPVWYDAcVgDJImbXwW/eukru7cl70XKVvevkyrEWHhZc2/dPMHP+c71RpvJ1TPJ7KjOmHQ0PT2v25F1RfXfMcpQFcsynLqqXDJNsJhwsf1CgeQBVwpj64aXuHW6Vd6txuKe5wTuBpqyjJVF/O27uf0ZjzT1uo5ZWOClfm2hQs/FK7ZS+AV8TaN9h6hxd1D3a2pXQIDAQAB";
		} else if (getApplication().getPackageName().equals(
				"com.chillingo.incrediblejack.android.rowgplay")) {
			is_iap = 1;
			id_buy_rg = "com.chillingo.incrediblejack.android.rowgplay.regeneration_new_";
			id_buy_cd = "com.chillingo.incrediblejack.android.rowgplay.coindoubler_new_";
			id_buy_ual = "com.chillingo.incrediblejack.android.rowgplay.unlocklevels_new_";
			id_buy_c1 = "com.chillingo.incrediblejack.android.rowgplay.coins1_new_";
			id_buy_c2 = "com.chillingo.incrediblejack.android.rowgplay.coins2_new_";
			id_buy_c3 = "com.chillingo.incrediblejack.android.rowgplay.coins3_new_";
			id_buy_c4 = "com.chillingo.incrediblejack.android.rowgplay.coins4_new_";
			base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlZpLD2thiLxEa9lgxiFXB0v/NfsO3WOynAlgTdYoNjBOsIyxKHZyLng4HHfaCoZMKU2HMYdGOYIQwuRTEHslCyMv1WIb07VCmEyqhSEINYKb2DJKBdwY2+j3nOxnofv5Pn+pWTPWVmKoRVnYdf3lITd9Rmnq+OE/LW0M//fj+1PiOnNwgxDF99ue38aEMF63GORYkRMaHu5qD3Cafpfb1BVAyxswXsuLE9aqPHh+1mcVoGWlvv4zl7o8KhLz94/FJqlt2sPsIZqUccE70/TkzXn7gpQWoJaJ/3aIXf08PlsuPfNRzDSRGwxAmV8sNH5hmnNZ/cw9zkpnw6t7ZFNWfQIDAQAB";

		} else if (getApplication().getPackageName().equals(
				"com.chillingo.incrediblejack.android.ajagplay")) {
			is_iap = 1;
			id_buy_rg = "com.chillingo.incrediblejack.android.ajagplay.regeneration_new_";
			id_buy_cd = "com.chillingo.incrediblejack.android.ajagplay.coindoubler_new_";
			id_buy_ual = "com.chillingo.incrediblejack.android.ajagplay.unlocklevels_new_";
			id_buy_c1 = "com.chillingo.incrediblejack.android.ajagplay.coins1_new_";
			id_buy_c2 = "com.chillingo.incrediblejack.android.ajagplay.coins2_new_";
			id_buy_c3 = "com.chillingo.incrediblejack.android.ajagplay.coins3_new_";
			id_buy_c4 = "com.chillingo.incrediblejack.android.ajagplay.coins4_new_";
			base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArzEKNqsT+CtH4QE5Gi/1fXuZWwbjlU5wZ0HWxen0SPEDIDJf52bI3WpSRVbh63tYtJvSNcvKVYkgAp3HMiPdKc+a3y6lbd9JPpapZ9X/9XDWi6sqb3ZuZ3J6aR2vF79OfDmLk3vQJvRYf8TB2wJh3t/4D1PHbhMCUAzwMutpgLpO5fFL2+LOvyHS/z1iksZqTK9TJepMWDBvL1CoCOUXHqPyp5UNCkErz05Jqzk1VUNVa3ghX0VXQHVEWU5mbnHUHx3HfrJwSaqe3YWnoymlhEbElAVSQ3+qXSbKGWNOhEcfEPEeSdLB4cYgkOBU5vLjkwZ4JbMQOI6t0nLc9cWKWwIDAQAB";
		} else if (getApplication().getPackageName().equals(
				"com.chillingo.incrediblejack.android.ajakindle")) {
			is_iap = 2;
			id_buy_rg = "com.chillingo.incrediblejack.android.ajakindle.regeneration";
			id_buy_cd = "com.chillingo.incrediblejack.android.ajakindle.coindoubler";
			id_buy_ual = "com.chillingo.incrediblejack.android.ajakindle.unlocklevels";
			id_buy_c1 = "com.chillingo.incrediblejack.android.ajakindle.coins1";
			id_buy_c2 = "com.chillingo.incrediblejack.android.ajakindle.coins2";
			id_buy_c3 = "com.chillingo.incrediblejack.android.ajakindle.coins3";
			id_buy_c4 = "com.chillingo.incrediblejack.android.ajakindle.coins4";
		} else if (getApplication().getPackageName().equals(
				"com.chillingo.incrediblejack.android.rowkindle")) {
			is_iap = 2;
			id_buy_rg = "com.chillingo.incrediblejack.android.rowkindle.regeneration";
			id_buy_cd = "com.chillingo.incrediblejack.android.rowkindle.coindoubler";
			id_buy_ual = "com.chillingo.incrediblejack.android.rowkindle.unlocklevels";
			id_buy_c1 = "com.chillingo.incrediblejack.android.rowkindle.coins1";
			id_buy_c2 = "com.chillingo.incrediblejack.android.rowkindle.coins2";
			id_buy_c3 = "com.chillingo.incrediblejack.android.rowkindle.coins3";
			id_buy_c4 = "com.chillingo.incrediblejack.android.rowkindle.coins4";
		}
		 else if (getApplication().getPackageName().equals(
		 "com.belmac.incrediblejack")) {
		 is_iap = 1;
		 id_buy_rg = "com.chillingo.incrediblejack.android.ajagplay.regeneration_new_x";
		 id_buy_cd = "com.chillingo.incrediblejack.android.ajagplay.coindoubler_new_x";
		 id_buy_ual = "com.chillingo.incrediblejack.android.ajagplay.unlocklevels_new_x";
		 id_buy_c1 = "com.chillingo.incrediblejack.android.ajagplay.coins1_new_x";
		 id_buy_c2 = "com.chillingo.incrediblejack.android.ajagplay.coins2_new_x";
		 id_buy_c3 = "com.chillingo.incrediblejack.android.ajagplay.coins3_new_x";
		 id_buy_c4 = "com.chillingo.incrediblejack.android.ajagplay.coins4_new_x";
		 base64EncodedPublicKey =
		 "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlj458wraxY8nlZYO0I4Nh34ZIOdTMMn0WJSi04bXCPjnm9nEKc9w+kuzx4mSvaPC7+2+8AlGG/io59Z0n9gV47YIoIRFVqlGvJ3reltSp1wWLy1MVKFrb27yz85ra88+pnhoss9yVLmot7WOIVKDHPkZi4SYL5dZtBFo0IrN5L3+CU2/5AKmIU8+X4eNnIrEyDodw52Zp0JZwnvC/33ijI6kKWx8oN0XGiKk1sEgRY1E4VogKFoW6KMrO1WhGIodMNykiMsp4+yI6mTTBqjtrBAokpQ7PrsHzqCup5GtgXMV77+cuTo8xkmkhXzXFbVecetZuvQlceGV8D+b53XhGwIDAQAB";
		 } else if (getApplication().getPackageName().equals(
		 "com.chillingo.incrediblejack.android.ww")) {
		 is_iap = 0;
		 } else if (getApplication().getPackageName().equals(
		 "com.ea.android.incrediblejack.rowsamsung")) {
		 is_iap = 0;
		 } else if (getApplication().getPackageName().equals(
		 "com.belmacinteractive.incrediblejack")) {
		 is_iap = 1;
		 id_buy_rg = "com.chillingo.incrediblejack.android.rowgplay.regeneration_new_2";
		 id_buy_cd = "com.chillingo.incrediblejack.android.rowgplay.coindoubler_new_2";
		 id_buy_ual = "com.chillingo.incrediblejack.android.rowgplay.unlocklevels_new_2";
		 id_buy_c1 = "com.chillingo.incrediblejack.android.rowgplay.coins1_new_2";
		 id_buy_c2 = "com.chillingo.incrediblejack.android.rowgplay.coins2_new_2";
		 id_buy_c3 = "com.chillingo.incrediblejack.android.rowgplay.coins3_new_2";
		 id_buy_c4 = "com.chillingo.incrediblejack.android.rowgplay.coins4_new_2";
		 base64EncodedPublicKey =
		 "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgQle+00cO0FiCnaW6o9yw2LMLesWlwXeaMUJYLjjxN/dpRkS0von6X6Ytinsvffi2FBDHdxLarS7FhZEC/pNcnM+EQOmb9XEkwsUBykxn7/qU9je2U85WbKK7U6IXesMhXSnzYD1Y6jCrMbmjNHjnYWiyZ3vxUX33cmKq5UXSrTpz1fpAiRpZv8F6vcNjFfh8fNtUR9mV+UU2a/hz3rYY6puG6U8LBv+BLepJg3T+PqgdBwYyTuDYULrda4HhV3VoXFdGASybdEj0IufdiY1+3Q+CLBlOgyIuwYoU5m1AufH9K6POsNeRwt+ah2mTWv9rbrZqPbkJHO8DrrfiYBaNwIDAQAB";
		 } else if (getApplication().getPackageName().equals(
		 "com.belmacinteractive.incrediblejack2")) {
		 is_iap = 1;
		 id_buy_rg = "com.chillingo.incrediblejack.android.rowgplay.regeneration_new_1";
		 id_buy_cd = "com.chillingo.incrediblejack.android.rowgplay.coindoubler_new_1";
		 id_buy_ual = "com.chillingo.incrediblejack.android.rowgplay.unlocklevels_new_1";
		 id_buy_c1 = "com.chillingo.incrediblejack.android.rowgplay.coins1_new_1";
		 id_buy_c2 = "com.chillingo.incrediblejack.android.rowgplay.coins2_new_1";
		 id_buy_c3 = "com.chillingo.incrediblejack.android.rowgplay.coins3_new_1";
		 id_buy_c4 = "com.chillingo.incrediblejack.android.rowgplay.coins4_new_1";
		 base64EncodedPublicKey =
		 "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApRT1Z4HT59br3+eSBrN0N9fm7Gq8QrLSFWIOMTBjaNDu/aqEuKc85UcY3W9F3JPpMFZlP2anuC0+gjVlZuRv7iea3sSZJszIrvkuFkwUys8buM7xRNKSRxS+KO7gRXEvMNcr5vLu3H7/Z+v/hFiiWKSab90JK5AMFD2UFsQSVV+KeQkvnQYuvnjQSqt66z0ONZwkSMxaWaj9LaBfv6kqcxTLKqQo91Zyae10pQ7t20YU9HUCNd5RRb0voHJTUOEj+j0SUBYB7imvWr1BUcx96XlCrFKMCFGyp0lvTt5BsyyVXEonzoOZOQ9dfYJcEAk4BP0dh25oDB43x1FbpF8fjQIDAQAB";
		 } else if (getApplication().getPackageName().equals(
		 "com.belmacinteractive.incrediblejack3")) {
		 is_iap = 1;
		 id_buy_rg = "com.chillingo.incrediblejack.android.rowgplay.regeneration_new_11";
		 id_buy_cd = "com.chillingo.incrediblejack.android.rowgplay.coindoubler_new_11";
		 id_buy_ual = "com.chillingo.incrediblejack.android.rowgplay.unlocklevels_new_11";
		 id_buy_c1 = "com.chillingo.incrediblejack.android.rowgplay.coins_test";
		 id_buy_c2 = "com.chillingo.incrediblejack.android.rowgplay.coins2_new_11";
		 id_buy_c3 = "com.chillingo.incrediblejack.android.rowgplay.coins3_new_11";
		 id_buy_c4 = "com.chillingo.incrediblejack.android.rowgplay.coins4_new_11";
		 base64EncodedPublicKey =
		 "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwwr4Tfrm9GdX1WXhV+F/qYRmDpYPYoWwDxuMesyVtXwDh4u71Tbrr3AOjDyQCscvt/g75W9ZpIPOizaEE0mPjOrcsXF31zf9HqI/0ttZvJoqj4SeoxD//2rDeLWz1KekoBAkoeP9UbKP9jSATL83g+Va8XB6zIaJEX5oeyhAY0pKtp/yRbcAu3KAj3JEfZN7p5a3AzFro1blkzeSKaKQre2cXS8AHjz+iq3Zjq3DTp9rge1+ore2Z9iuPOEywzTIXMcP1WjgV27E8gIkwiWFyXeCiIQgKbYPPwocMaH0rFdjABo8rlF6w7xi0Ji8RWPlpmUDKXVk2yDVIJm0FAhDjwIDAQAB";
		 } else {
		 is_iap = 1;
		 id_buy_c1 = "coins1";
		 id_buy_rg = "android.test.refounded";
		 id_buy_ual = "android.test.purchased";
		 id_buy_cd = "android.test.purchase";
		 base64EncodedPublicKey =
		 "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiozmeWC1KxhxxvehLSNNan5HuZs1TXXAAQ6+cQio61p3lRIwYbh6uxya1WPYN44ByvA0UgrpWLRUzBWEyNtcTXgIRjhF3WOs5dy6KAbE3vcGt33QCyfuVo4rG+Cid7wTU2R2DdRzA9Q/bUjvOblILwuMOi0hayLbHRT+y6Prk2M0teOU6zc83qIwAEvA7PawpYibAw80xZmsAiRSwSRJa3gIl8+u7POSp5VYZAipcepeVcgGD3fxA/opDldDlQvlWY2EjCiM5wefNoZZEZd94+T/3ND3u7MNdbmRvzWMQArrQi9kYOsyv3xJCNHeWNTDag4IVKyFPXIu0nR0dUaQ0QIDAQAB";
		 id_buy_c1 = "com.expelabs.karaoke.favs";
		 alert("wrond pachkage id: " +
		 getApplication().getPackageName());
		 }

		Log.d(TAG, "IAP TYPE: " + is_iap);
		Log.d(TAG, "IAP pachcage : " + getApplication().getPackageName());
		Log.d(TAG, "IAP id_buy_c1: " + id_buy_c1);
		Log.d(TAG, "IAP id_buy_c2: " + id_buy_c2);
		Log.d(TAG, "IAP id_buy_c3: " + id_buy_c3);
		Log.d(TAG, "IAP id_buy_c4: " + id_buy_c4);
		Log.d(TAG, "IAP id_buy_rg: " + id_buy_rg);
		Log.d(TAG, "IAP id_buy_cd: " + id_buy_cd);
		Log.d(TAG, "IAP id_buy_ual: " + id_buy_ual);

		super.onCreate(savedInstanceState);
		inst = this;

		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			Log.d(TAG, "]]]]]]]]]]]] !isTaskRoot " + intent.toString());
			final String intentAction = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) 
			{
	            finish();
	            if (is_loaded) {
	            	startActivity(new Intent(this, incrediblejack.class));
				}
	            Log.d(TAG, "]]]]]]]]]]]] finished.");
	        }
	    }
		final String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.game_demo);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);

		mGLView = findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));

		Log.d(TAG, "]]]]]]]]]]]] TS:" + this.toString());
		if (offerSession == null) {
			Log.d(TAG, "]]]]]]]]]]]] Create Offers");
			terms = TermsFactory.getInstance(this, this, false,
					Terms.TermsComplianceLevel.TERMS_COMPLIANCE_LEVEL_AGE_SENSITIVE, null);
			offerSession = OfferSessionFactory.getInstance(this, "universal",
					OfferSession.StoreType.STORE_TYPE_GOOGLE_PLAY, getApplicationContext());
		}

		// IN APP
		if (is_iap == 1) {
			if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
				throw new RuntimeException(
						"Please put your app's public key in MainActivity.java. See README.");
			}
			if (getPackageName().startsWith("com.example")) {
				throw new RuntimeException(
						"Please change the sample's package name! See README.");
			}
			if (mHelper == null) {
				// Create the helper, passing it our context and the public key
				// to verify signatures with
				Log.d(TAG, "]]]]]]]Creating IAB helper.");
				mHelper = new IabHelper(this, base64EncodedPublicKey);
				// enable debug logging (for a production application, you
				// should set
				// this to false).
				mHelper.enableDebugLogging(true);

				// Start setup. This is asynchronous and the specified listener
				// will be called once setup completes.
				Log.d(TAG, "]]]]]]Starting setup.");
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					@Override
					public void onIabSetupFinished(IabResult result) {
						Log.d(TAG, "]]]]]Setup finished.");

						if (!result.isSuccess()) {
							return;
						}

						// IAB is fully set up. Now, let's get an inventory of
						// stuff we own.
						Log.d(TAG, "Setup successful. Querying inventory.");
						List<String> skuList = new ArrayList<String>();
						skuList.add(id_buy_rg);
						skuList.add(id_buy_ual);
						skuList.add(id_buy_cd);
						skuList.add(id_buy_c1);
						skuList.add(id_buy_c2);
						skuList.add(id_buy_c3);
						skuList.add(id_buy_c4);
						try {
							mHelper.queryInventoryAsync(true, skuList,
									mGotInventoryListener);
						} catch (Exception e) {
							Log.d(TAG,
									"ERROR: mHelper.queryInventoryAsync(true, skuList, mGotInventoryListener)");
						}
					}
				});
			}
		} else if (is_iap == 2 && !is_inst) {
			// AMAZON
			amazoniap purchasingObserver = new amazoniap(this);
			PurchasingManager.registerObserver(purchasingObserver);
			HashSet<String> skuSet = new HashSet<String>();
			skuSet.add(id_buy_c1);
			skuSet.add(id_buy_c2);
			skuSet.add(id_buy_c3);
			skuSet.add(id_buy_c4);
			skuSet.add(id_buy_rg);
			skuSet.add(id_buy_ual);
			skuSet.add(id_buy_cd);
			PurchasingManager.initiateItemDataRequest(skuSet);
		}

		if (!is_inst || is_loaded) {
			pd = new ProgressDialog(inst);
			pd.setTitle("Incredible Jack");
			pd.setMessage("Restoring...");
			pd.setIndeterminate(false);
			pd.setIcon(R.drawable.app_icon);
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.setMax(100);

			myProgressBar2 = findViewById(R.id.progressBar2);
			myText1 = inst.findViewById(R.id.progressBar1text);
			myText2 = inst.findViewById(R.id.progressBar2text);

			myText1.setVisibility(View.VISIBLE);
			myText1.setText("");

		}
	}

	String getCurrentUser() {
		return this.currentUser;
	}

	void setCurrentUser(String userName) {
		this.currentUser = userName;
	}

	public static void updatePSKU(String sku) {
		Log.d("SKU", "updatePSKU:" + sku);
		if (sku.equals(id_buy_rg)) {
			is_restored_rg = true;
		}
		if (sku.equals(id_buy_cd)) {
			is_restored_cd = true;
		}
		if (sku.equals(id_buy_ual)) {
			is_restored_ual = true;
		}
	}

	public static void updatePrice(String sku, String price) {
		if (sku.equals(id_buy_rg)) {
			price_rg = price;
		}
		if (sku.equals(id_buy_ual)) {
			price_ual = price;
		}
		if (sku.equals(id_buy_cd)) {
			price_cd = price;
		}
		if (sku.equals(id_buy_c1)) {
			price_c1 = price;
		}
		if (sku.equals(id_buy_c2)) {
			price_c2 = price;
		}
		if (sku.equals(id_buy_c3)) {
			price_c3 = price;
		}
		if (sku.equals(id_buy_c4)) {
			price_c4 = price;
		}
	}

	@Override
	protected void onPause() {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onPause();
		mGLView.onPause();
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
	}

	@Override
	public void onStart() {
		Log.d(TAG, "START: " + isKG);
		super.onStart();
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "STOP: " + isKG);
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onResume() {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
		KeyguardManager myKM = (KeyguardManager) getBaseContext()
				.getSystemService(Context.KEYGUARD_SERVICE);
		if (myKM.inKeyguardRestrictedInputMode()) {
			isKG = true;
		} else {
			isKG = false;
		}
		Log.d(TAG, "RESUME: " + isKG);
		super.onResume();
		mGLView.onResume();
		if (is_iap == 2) {
			PurchasingManager.initiateGetUserIdRequest();
		}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	// Hides the intro counter, opens the terms dialog once and returns the
	// screen diagonal in inches.
	public static float hideIntroProgress() {
		cur_pc = 0;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				Log.d(TAG, "HIDE INTRO PROGRESS");
				myText1.setVisibility(View.GONE);
				if (isTerms && terms != null) {
					isTerms = false;
					isForceReload = true;
					Intent intent = terms.intentForTermsDialogActivity();
					inst.startActivity(intent);
				}
			}
		});
		DisplayMetrics dm = new DisplayMetrics();
		inst.getWindowManager().getDefaultDisplay().getMetrics(dm);

		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);

		return (float) screenInches;
	}

	public static void showIntroProgress() {
		if (is_loaded) {
			return;
		}
		cur_pc = 0;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				myText1.setVisibility(View.VISIBLE);
				myText1.setText("");
			}
		});
	}

	public static int getNewWidth() {
		return Cocos2dxGLSurfaceView.new_width;
	}
	public static int getNewHeight() {
		return Cocos2dxGLSurfaceView.new_height;
	}
	
	static void updateIntroProgress(int pc) {
		cur_pc = pc;
		Handler mHandler = new Handler(inst.getBaseContext().getMainLooper());
		mHandler.post(new Runnable() {
			public void run() {
				if (!is_loaded) {
					myText1.setVisibility(View.VISIBLE);
					myText1.setText(Integer.toString(cur_pc) + "%");
				} else {
					myText1.setVisibility(View.GONE);
				}

			}
		});
	}

	static void updateLoadingProgress(int pc) {
		cur_pc = pc;
		Handler mHandler = new Handler(inst.getBaseContext().getMainLooper());
		mHandler.post(new Runnable() {
			public void run() {
				myText2.setText(Integer.toString(cur_pc) + "%");
			}
		});
	}

	public static void showLoadingProgress() {
		cur_pc = 0;
		Handler mHandler = new Handler(inst.getBaseContext().getMainLooper());
		mHandler.post(new Runnable() {
			public void run() {
				myProgressBar2.setVisibility(View.VISIBLE);
				myText2.setText("");
				myText2.setVisibility(View.VISIBLE);
			}
		});
	}

	public static String _text;

	public static void showLoadingProgress2(int max, String text) {
		_text = text;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				if (pd != null) {
					pd.setMessage(_text);
					pd.setProgress(0);
					pd.setMax(100);
					pd.show();
				}
			}
		});
	}

	public static int _pc;
	public static void updateIsLiked()
	{
		if (isCheckFB) {
			Log.e("IncredibleJack", "isCheckFB  = true");
			isCheckFB = false;
			newLikes = calcLikes();
			Log.e("IncredibleJack", "NewLikes: " + oldLikes + " / " + newLikes);
			if (newLikes != oldLikes && oldLikes >= 0 && newLikes >= 0) {
				isLiked = true;
				Log.e("IncredibleJack", "Liked +++++++ ");
			}
		}
	}
	
	public static void updateIsFollow()
	{
		if (isCheckTW) {
			Log.e("IncredibleJack", "isFollowTW2  = true");
			isCheckTW = false;
			newFollow = calcFollow();
			Log.e("IncredibleJack", "NewFollow2: " + oldFollow + " / "
						+ newFollow);
				if (newFollow != oldFollow && oldFollow >= 0 && newFollow >= 0) {
					isFollow = true;
					Log.e("IncredibleJack", "Follow2 +++++++ ");
				}
		}
	}
	
	public static void updateLoadingProgress2(int pc, int it, int itm) {
		Log.d(TAG, "updateLoadingProgress1: " + pc + "  " + it + "  " + itm);
		_pc = pc;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				pd.setProgress(_pc);
			}
		});
		updateIsLiked();
		updateIsFollow();
		return;
	}

	static public void setNoTerms() {
		isTerms = false;
	}

	static public void setIsLoaded() {
		is_loaded = true;
	}

	static private boolean is_used_market = false;
	static private boolean isTerms = true;
	static private boolean isForceReload = false;
	static public boolean isAgeOk = true;

	public static boolean forceReload() {
		return isForceReload;
	}
	
	public static boolean isAge() {
		return isAgeOk;
	}

	public static void unsetForceReload() {
		isForceReload = false;
	}

	public static void hideLoadingProgress2() {
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				pd.hide();
			}
		});
		return;
	}

	public static String getPriceRG() {
		return price_rg;
	}

	public static String getPriceCD() {
		return price_cd;
	}

	public static String getPriceUAL() {
		return price_ual;
	}

	public static String getPriceC1() {
		return price_c1;
	}

	public static String getPriceC2() {
		return price_c2;
	}

	public static String getPriceC3() {
		return price_c3;
	}

	public static String getPriceC4() {
		return price_c4;
	}

	public static int getBuyState() {
		return buy_state;
	}

	public static int getLangId() {
		int langId = 0;
		String lang = Locale.getDefault().getLanguage();
		Log.d(TAG, "Lang:'" + lang + "' " + Locale.getDefault().getISO3Language());
		Log.d(TAG, "Lang:'" + lang + "' " + Locale.getDefault().getDisplayName());

		if (Locale.getDefault() == Locale.ENGLISH) {
			;
		} else if (Locale.getDefault() == Locale.GERMANY) {
			langId = 1;
		} else if (Locale.getDefault() == Locale.FRENCH) {
			langId = 2;
		} else if (lang.equals("de")) {
			langId = 1;
		} else if (lang.equals("fr")) {
			langId = 2;
		} else if (lang.equals("it")) {
			langId = 3;
		} else if (lang.equals("es")) {
			langId = 4;
		} else if (lang.equals("ru")) {
			langId = 5;
		} else if (lang.equals("pt")) {
			langId = 6;
		} else if (lang.equals("ko") || Locale.getDefault() == Locale.KOREA
				|| Locale.getDefault() == Locale.KOREAN) {
			langId = 7;
		} else if (lang.equals("jp") || lang.equals("ja")
				|| Locale.getDefault() == Locale.JAPAN
				|| Locale.getDefault() == Locale.JAPANESE) {
			langId = 8; // ja
		}else if (Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE)) {
			langId = 9; // zh
		}else if (Locale.getDefault().equals(Locale.TAIWAN)) {
			langId = 9; // zh
		}else if (Locale.getDefault() == Locale.SIMPLIFIED_CHINESE) {
			langId = 10; // zh
		}else if (Locale.getDefault() == Locale.CHINESE) {
			langId = 10; // zh
		}else if (lang.equals("zh")) {
			langId = 10; // zh
		}

		return langId;
	}

	public static boolean isRestoredRG() {
		return is_restored_rg;
	}

	public static void systemGC() {
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				Log.d(TAG, "ISF: " + inst.isFinishing());
				System.gc();
			}
		});
	}

	public static void setThreadPrior() {
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				android.os.Process
						.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
			}
		});		
	}

	public static boolean isRestoredCD() {
		return is_restored_cd;
	}

	public static boolean isRestoredUAL() {
		return is_restored_ual;
	}

	public static boolean isKG() {
		return isKG;
	}

	public static void unsetKG() {
		isKG = false;
	}

	public static void updateKG() {
		if (isKG) {
			KeyguardManager myKM = (KeyguardManager) inst.getBaseContext()
					.getSystemService(Context.KEYGUARD_SERVICE);
			if (myKM.inKeyguardRestrictedInputMode()) {
				isKG = true;
			} else {
				isKG = false;
			}
		}
	}

	static public synchronized void resetBuyState() {
		buy_state = 0;
	}

	static public synchronized void errBuyState() {
		buy_state = -1;
	}

	static public synchronized void okBuyState() {
		buy_state = 3;
	}

	public static void buyRG() {
		Log.d(TAG, "call buyRG");
		buy_state = 1;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				String payload = "";
				try {
					if (is_iap == 1) {
						mPurchase = mInventory.getPurchase(id_buy_rg);
						mHelper.launchPurchaseFlow(inst, id_buy_rg,
								RC_REQUEST, inst.mPurchaseFinishedListener,
								payload);
					} else if (is_iap == 2) {
						PurchasingManager.initiatePurchaseRequest(id_buy_rg);
					}
				} catch (Exception e) {
					buy_state = -1;
					Log.d(TAG, "IllegalStateException");
				}
			}
		});
	}

	public static void buyCD() {
		Log.d(TAG, "call buyCD");
		buy_state = 1;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				String payload = "";
				try {
					if (is_iap == 1) {
						mPurchase = mInventory.getPurchase(id_buy_cd);
						mHelper.launchPurchaseFlow(inst, id_buy_cd,
								RC_REQUEST, inst.mPurchaseFinishedListener,
								payload);
					} else if (is_iap == 2) {
						PurchasingManager.initiatePurchaseRequest(id_buy_cd);
					}
				} catch (Exception e) {
					buy_state = -1;
					Log.d(TAG, "IllegalStateException");
				}
			}
		});
	}

	public static void buyUAL() {
		Log.d(TAG, "call buyUAL");
		buy_state = 1;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				String payload = "";
				try {
					if (is_iap == 1) {
						mPurchase = mInventory.getPurchase(id_buy_ual);
						mHelper.launchPurchaseFlow(inst, id_buy_ual,
								RC_REQUEST, inst.mPurchaseFinishedListener,
								payload);
					} else if (is_iap == 2) {
						PurchasingManager.initiatePurchaseRequest(id_buy_ual);
					}
				} catch (Exception e) {
					buy_state = -1;
					Log.d(TAG, "IllegalStateException");
				}

			}
		});
	}

	public static void buyC1() {
		Log.d(TAG, "call buyC1");
		buy_state = 1;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				String payload = "";
				try {
					if (is_iap == 1) {
						mPurchase = mInventory.getPurchase(id_buy_c1);
						mHelper.launchPurchaseFlow(inst, id_buy_c1,
								RC_REQUEST, inst.mPurchaseFinishedListener,
								payload);
					} else if (is_iap == 2) {
						PurchasingManager.initiatePurchaseRequest(id_buy_c1);
					}
				} catch (Exception e) {
					buy_state = -1;
					Log.d(TAG, "IllegalStateException:" + e.getMessage());
				}
			}
		});
	}

	public static void buyC2() {
		Log.d(TAG, "call buyC2");
		buy_state = 1;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				String payload = "";
				try {
					if (is_iap == 1) {
						mPurchase = mInventory.getPurchase(id_buy_c2);
						mHelper.launchPurchaseFlow(inst, id_buy_c2,
								RC_REQUEST, inst.mPurchaseFinishedListener,
								payload);
					} else if (is_iap == 2) {
						PurchasingManager.initiatePurchaseRequest(id_buy_c2);
					}
				} catch (Exception e) {
					buy_state = -1;
					Log.d(TAG, "IllegalStateException" + e.toString());
				}
			}
		});
	}

	public static void buyC3() {
		Log.d(TAG, "call buyC3");
		buy_state = 1;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				String payload = "";
				try {
					if (is_iap == 1) {
						mPurchase = mInventory.getPurchase(id_buy_c3);
						mHelper.launchPurchaseFlow(inst, id_buy_c3,
								RC_REQUEST, inst.mPurchaseFinishedListener,
								payload);
					} else if (is_iap == 2) {
						PurchasingManager.initiatePurchaseRequest(id_buy_c3);
					}
				} catch (Exception e) {
					buy_state = -1;
					Log.d(TAG, "IllegalStateException");
				}
			}
		});
	}

	public static void buyC4() {
		Log.d(TAG, "call buyC4");
		buy_state = 1;
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				String payload = "";
				try {
					if (is_iap == 1) {
						mPurchase = mInventory.getPurchase(id_buy_c4);
						mHelper.launchPurchaseFlow(inst, id_buy_c4,
								RC_REQUEST, inst.mPurchaseFinishedListener,
								payload);
					} else if (is_iap == 2) {
						PurchasingManager.initiatePurchaseRequest(id_buy_c4);
					}
				} catch (Exception e) {
					buy_state = -1;
					Log.d(TAG, "IllegalStateException");
				}
			}
		});
	}

	public static boolean isFileExists(String file_name) {
		return false;
	}

	public static void showTerms() {
	}

	public static void showOffers() {
		if (offerSession != null) {
			inst.runOnUiThread(new Runnable() {
				public void run() {
					Log.d(TAG, "activateUIOverActivity");
					offerSession.activateUIOverActivity(inst,
							OfferSession.OffersCorner.OFFERS_CORNER_TOP_LEFT,
							OfferSession.OffersFrameInterval.OFFERS_FRAME_INTERVAL_LOW);
				}
			});
		}
	}

	public static void hideOffers() {
		if (offerSession != null) {
			inst.runOnUiThread(new Runnable() {
				public void run() {
					Log.d(TAG, "deactivateUI");
					offerSession.deactivateUI();
				}
			});
		}
	}

	
	public static void showInternetConnectionError() {
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder alertbox = new AlertDialog.Builder(inst);
					alertbox.setTitle("Incredible Jack");
					alertbox.setMessage("No Internet Connection");
					alertbox.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0,
										int arg1) {
								}
							});
					alertbox.show();
				} catch (Exception e) {
					Log.d(TAG, "Exc: showInternetConnectionError");
				}
			}
		});
	}

	
	public static void showFB() {
		Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://www.facebook.com/ExampleGamePage"));
		inst.startActivity(fbIntent);
	}
	
	public static void buyFB() {
		Log.e("IncredibleJack", "buyFB");
		oldLikes = calcLikes();
		if (oldLikes == -1) {
			showInternetConnectionError();
		} else{
		newLikes = -1;
		isCheckFB = true;

		Log.e("IncredibleJack", "Likes: " + oldLikes);

		Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://www.facebook.com/ExampleGamePage"));
		inst.startActivity(fbIntent);
		}
	}

	public static void buyTW() {
		Log.e("IncredibleJack", "buyTW1");
		oldFollow = calcFollow();
		if (oldFollow == -1) {
			showInternetConnectionError();
		} else{
		newFollow = -1;
		isCheckTW = true;

		Log.e("IncredibleJack", "Follow1: " + oldFollow);

		Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://twitter.com/ExampleGameHandle"));
		inst.startActivity(twitterIntent);
		}
	}

	// Returns the page's "likes" count, or -1 when the request fails.
	public static int calcLikes() {
		StringBuilder builder = new StringBuilder();
		HttpGet httpGet = new HttpGet(
				"https://graph.facebook.com/EXAMPLE_PAGE_ID");
		HttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 5000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		int timeoutSocket = 5000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient client = new DefaultHttpClient(httpParameters);
		try {
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				Log.e("IncredibleJack", builder.toString());
			} else {
				Log.e("IncredibleJack", "Failed to download file FB");
				return -1;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return -1;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}

		int rlikes = 0;
		try {
			JSONObject jsonObject = new JSONObject(builder.toString());
			rlikes = jsonObject.getInt("likes");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return rlikes;
	}

	public static void showTW() {
		Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://twitter.com/ExampleGameHandle"));
		inst.startActivity(twitterIntent);
	}

	// Scrapes the profile page and sums every follower count found,
	// or returns -1 when the request fails.
	public static int calcFollow() {
		Log.d(TAG, "calcFollow START");
		StringBuilder builder = new StringBuilder();
		HttpGet httpGet = new HttpGet("https://twitter.com/ExampleGameHandle");

		HttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 8000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 5000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient client = new DefaultHttpClient(httpParameters);
			 
		try {
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} else {
				Log.e(TAG, "Failed to download file TW");
				return -1;
			}
		} catch (ClientProtocolException e) {
			Log.d(TAG, "E1:"+e.toString());
			return -1;
		} catch (IOException e) {
			Log.d(TAG, "E2:"+e.toString());
			return -1;
		}
		String buff = builder.toString();
		int followers = 0;
		try {
			Pattern p = Pattern.compile("followers_count&quot;:(\\d+),");
			Matcher m = p.matcher(buff);
			while (m.find()) {
				followers = followers + Integer.parseInt(m.group(1), 10);
			}
		} catch (Exception ex) {
			Log.d(TAG, "E3:"+ex.toString());
			followers = 0;
		}
		return followers;
	}

	public static boolean isFB() {
		if (isCheckFB) {
			updateIsLiked();
		}
		return isLiked;
	}

	public static boolean isTW() {
		if (isCheckTW) {
			updateIsFollow();
		}
		return isFollow;
	}

	public static void resetTWFB() {
		isFollow = false;
		isLiked = false;
	}

	
	public static void showEULA(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(url));
		inst.startActivity(intent);
	}
	public static void showPP(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(url));
		inst.startActivity(intent);
	}
	public static void showTOS(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(url));
		inst.startActivity(intent);
	}


	
	public static void showRate() {
		final String appName = inst.getPackageName();
		try {
			inst.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appName)));
		} catch (ActivityNotFoundException anfe) {
			inst.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appName)));
		}
	}

	static public void setLowResolution(int w, int h)
	{
		Cocos2dxGLSurfaceView.mainView.getHolder().setFixedSize(w, h);
	}
	
	
	public static String _title;
	public static String _ok;
	public static String _cancel;

	public static void showRateDlg(String title, String ok, String cancel) {
		_title = title;
		_ok = ok;
		_cancel = cancel;
		
		Log.d(TAG, "ISF: " + inst.isFinishing());
		
		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder alertbox = new AlertDialog.Builder(inst);
				alertbox.setTitle("Incredible Jack");
				alertbox.setMessage(_title);
				alertbox.setPositiveButton(_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								showRate();
							}
						});
				alertbox.setNeutralButton(_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
							}
						});
				alertbox.show();
			}
		});
	}

	public static void showExitDlg(String title, String ok, String cancel) {

		_title = title;
		_ok = ok;
		_cancel = cancel;
		is_show_exit_dlg = true;

		Handler handler;
		handler = new Handler(inst.getBaseContext().getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder alertbox = new AlertDialog.Builder(inst);
				alertbox.setTitle("Incredible Jack");
				alertbox.setMessage(_title);
				alertbox.setPositiveButton(_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								inst.finish();
								android.os.Process.killProcess(android.os.Process.myPid());
								is_show_exit_dlg = false;
							}
						});
				alertbox.setNeutralButton(_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								is_show_exit_dlg = false;
							}
						});
				alertbox.show();
			}
		});
	}

	public static void hideLoadingProgress() {
		Handler mHandler = new Handler(inst.getBaseContext().getMainLooper());
		mHandler.post(new Runnable() {
			public void run() {
				myProgressBar2.setVisibility(View.GONE);
				myText2.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy1");
		super.onDestroy();
		try {
			if (mHelper != null && buy_state == 0) {
				mHelper.dispose();
				mHelper = null;
			}
		} catch (RuntimeException e) {
			Log.d(TAG, "onDestroy EXC:" + e.getMessage());
		}
		
	}

	// IN APP

	private Cocos2dxGLSurfaceView mGLView;
	private String currentUser;

	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "-------Query inventory finished:" + result.getResponse()
					+ result.toString());

			if (!result.isFailure()) {
				Log.d(TAG, "=======Query inventory was successful.");

				inventory.debug();
				mInventory = inventory;

				if (inventory.hasDetails(id_buy_rg)) {
					price_rg = inventory.getSkuDetails(id_buy_rg).getPrice();
				}
				if (inventory.hasDetails(id_buy_ual)) {
					price_ual = inventory.getSkuDetails(id_buy_ual).getPrice();
				}
				if (inventory.hasDetails(id_buy_cd)) {
					price_cd = inventory.getSkuDetails(id_buy_cd).getPrice();
				}
				if (inventory.hasDetails(id_buy_c1)) {
					price_c1 = inventory.getSkuDetails(id_buy_c1).getPrice();
				}
				if (inventory.hasDetails(id_buy_c2)) {
					price_c2 = inventory.getSkuDetails(id_buy_c2).getPrice();
				}
				if (inventory.hasDetails(id_buy_c3)) {
					price_c3 = inventory.getSkuDetails(id_buy_c3).getPrice();
				}
				if (inventory.hasDetails(id_buy_c4)) {
					price_c4 = inventory.getSkuDetails(id_buy_c4).getPrice();
				}

				if (inventory.hasPurchase(id_buy_rg)) {
					is_restored_rg = true;
				}
				if (inventory.hasPurchase(id_buy_cd)) {
					is_restored_cd = true;
				}
				if (inventory.hasPurchase(id_buy_ual)) {
					is_restored_ual = true;
				}
				Log.d(TAG, "PricesRG: " + price_rg);
				Log.d(TAG, "PricesUAL: " + price_ual);
				Log.d(TAG, "PricesCD: " + price_cd);

				Log.d(TAG, "Pricesc1: " + price_c1);
				Log.d(TAG, "Pricesc2: " + price_c2);
				Log.d(TAG, "Pricesc3: " + price_c3);
				Log.d(TAG, "Pricesc4: " + price_c4);
			}

		}
	};

	// Handles player purchases
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			buy_state = -1;
			mHelper.flagEndAsync();

			Log.d(TAG, "]]]]]]]Purchase finished: " + result + ", purchase: " + purchase);

			if (result.isFailure() && !result.isAlreadyOwned()) {
				Log.d(TAG, "Error: " + result);
				return;
			}

			if (result.isAlreadyOwned()) {
				complain("You have already purchased this item. The purchase will be restored free of charge.");
				buy_state = 3;
			}
			if (purchase == null) {
				purchase = mPurchase;
			}
			Log.d(TAG, "Purchase Complete1: " + purchase);
			Log.d(TAG, "Purchase Complete2: " + purchase.getSku());

			if (purchase.getSku().equals(id_buy_rg)) {
				buy_state = 3;
			}
			if (purchase.getSku().equals(id_buy_cd)) {
				buy_state = 3;
			}

			if (purchase.getSku().equals(id_buy_ual)) {
				buy_state = 3;
			}

			if (purchase.getSku().equals(id_buy_c1)
					|| purchase.getSku().equals(id_buy_c2)
					|| purchase.getSku().equals(id_buy_c3)
					|| purchase.getSku().equals(id_buy_c4)) {
				// coin packs are consumables
				Log.d(TAG, "consumeAsync");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			if (result.isSuccess()) {
				buy_state = -1;
				mHelper.flagEndAsync();
				Log.d(TAG, "Purchase Complete CONS: " + purchase.getSku());

				if (purchase.getSku().equals(id_buy_c1)) {
					buy_state = 3;
				}
				if (purchase.getSku().equals(id_buy_c2)) {
					buy_state = 3;
				}
				if (purchase.getSku().equals(id_buy_c3)) {
					buy_state = 3;
				}
				if (purchase.getSku().equals(id_buy_c4)) {
					buy_state = 3;
				}
			} else {
				Log.d(TAG, "Purchase Error Cons: " + purchase.getSku());
				buy_state = -1;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (is_iap != 1) {
			return;
		}
		// Pass on the activity result to the helper for handling
		if (mHelper == null) {
			return;
		}
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
				+ data);

		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper, so a pending purchase failed
			if (buy_state != 0) {
				buy_state = -1;
			}

			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "]]]]]] onActivityResult handled by IABUtil.");
		}
	}
}
