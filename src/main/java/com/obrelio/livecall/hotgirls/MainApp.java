/*
 * Runs once at process start and prepares the state the screens rely on: it publishes itself as a
 * static instance, sets AppLovin to the "max" mediation provider and starts SDK initialization,
 * initializes Firebase and hands the shared preferences to PreferenceStore. It then turns on
 * database persistence by setting the config flag directly, with the same checks the library's
 * setPersistenceEnabled makes. Next it builds the SwitchHolder singleton and its two repositories
 * and fills them from the bundled JSON while the "save_data" preference is empty. Last, it
 * registers an empty value listener on the database root.
 */
package com.obrelio.livecall.hotgirls;

import android.app.Application;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseException;
import database.RegistrationTask;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.ValueEventRegistration;

import com.google.firebase.database.core.view.QuerySpec;

import com.google.firebase.database.core.utilities.Utilities;

import com.google.firebase.FirebaseApp;
import app.ui.PreferenceStore;
import app.ui.SwitchHolder;
import database.VideoCallRepository;
import model.HotGirl;
import repository.StarRepository;
import repository.StoryRepository;

public class MainApp extends Application {
  /**
   * Set at the top of onCreate and read through getInstance, so it is null until the application
   * object has been created.
   */
  public static MainApp instance;

  // Application-wide values; adState "0" allows interstitial ads, dialogMessage is the options dialog title
  public String userLabel = "";
  public String userTag = "";
  public String adState = "0";
  public String dialogMessage = "";

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;

    // Set up AppLovin SDK with max mediation provider
    AppLovinSdk.getInstance(this).setMediationProvider("max");
    // The listener body is empty and the call does not block, so onCreate goes on before the SDK
    // has finished starting.
    AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
      @Override
      public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
      }
    });

    // Initialize the app services and enable database persistence
    FirebaseApp.initializeApp(this);
    PreferenceStore preferenceStore = PreferenceStore.getInstance();
    // The seeding check below reads these preferences, so this assignment has to come before it.
    preferenceStore.preferences = getSharedPreferences("gshgdv", Context.MODE_PRIVATE);
    FirebaseDatabase databaseClient = FirebaseDatabase.getInstance();
    // Persistence can only change before the database has a repo, so this block must stay ahead of
    // the getReference call at the end of onCreate; moved after it, this would throw.
    synchronized (databaseClient) {
      if (databaseClient.repo != null) {
        throw new DatabaseException(
            "Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
      }
      DatabaseConfig config =
          databaseClient.config;
      synchronized (config) {
        // A frozen config is already in use, so the flag may no longer be changed and this throws
        // instead.
        if (config.frozen) {
          throw new DatabaseException(
              "Modifications to DatabaseConfig objects must occur before they are in use");
        }
        config.persistenceEnabled = true;
      }
    }
    SwitchHolder switcher;
    // Creates the SwitchHolder singleton only if none exists, under the class lock so two threads
    // cannot both create one.
    synchronized (SwitchHolder.class) {
      if (SwitchHolder.instance == null) {
        SwitchHolder.instance = new SwitchHolder(0);
      }
      switcher = SwitchHolder.instance;
    }
    SwitchHolder.context = this;
    switcher.storyRepository = new StoryRepository(this);
    switcher.starRepository = new StarRepository(this);
    // Seeding runs only while "save_data" holds an empty string; any other stored value skips all
    // three sections.
    if (PreferenceStore.getInstance().preferences.getString("save_data", "").equals("")) {
      // Parse and save data from the bundled JSON
      // Each section has its own try, so a bad "story" entry stops only the rest of that section;
      // items already inserted stay stored and the "star" and "chat" sections still run.
      try {
        // Each section reads and parses the whole asset JSON again and takes only its own array; a
        // missing array throws and skips that section.
        JSONArray jsonArray = new JSONObject(SwitchHolder.readAssetJson()).getJSONArray("story");
        for (int i = 0; i < jsonArray.length(); i++) {
          HotGirl item = new HotGirl();
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          String name = jsonObject.getString("nameIdol");
          String age = jsonObject.getString("ageIdol");
          String country = jsonObject.getString("countryIdol");
          String gender = jsonObject.getString("genderIdol");
          String image = jsonObject.getString("imageIdol");
          String video = jsonObject.getString("videoIdol");
          item.country = country;
          item.age = age;
          item.gender = gender;
          item.name = name;
          item.image = image;
          item.video = video;
          ((StoryRepository) switcher.storyRepository).insert(item);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      try {
        JSONArray jsonArray = new JSONObject(SwitchHolder.readAssetJson()).getJSONArray("star");
        for (int i = 0; i < jsonArray.length(); i++) {
          HotGirl item = new HotGirl();
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          String name = jsonObject.getString("nameIdol");
          String age = jsonObject.getString("ageIdol");
          String country = jsonObject.getString("countryIdol");
          String gender = jsonObject.getString("genderIdol");
          String image = jsonObject.getString("imageIdol");
          String video = jsonObject.getString("videoIdol");
          item.country = country;
          item.age = age;
          item.gender = gender;
          item.name = name;
          item.image = image;
          item.video = video;
          ((StarRepository) switcher.starRepository).insert(item);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      SwitchHolder.parseLiveList();
      // The chat entries are the video-call grid's store.
      VideoCallRepository chatRepository = new VideoCallRepository(this);
      try {
        // Chat items set only name, image and video; age, country and gender keep their HotGirl
        // defaults.
        JSONArray jsonArray = new JSONObject(SwitchHolder.readAssetJson()).getJSONArray("chat");
        for (int i = 0; i < jsonArray.length(); i++) {
          HotGirl item = new HotGirl();
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          String name = jsonObject.getString("nameIdol");
          String image = jsonObject.getString("imageIdol");
          String video = jsonObject.getString("videoIdol");
          item.name = name;
          item.image = image;
          item.video = video;
          chatRepository.insert(item);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // Attach an empty value listener to the database reference
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
    ValueEventListener listener = new ValueEventListener() {
    };
    // Wraps the listener with the root reference's repo, path and params, so it is matched to
    // exactly that query.
    ValueEventRegistration registration =
        new ValueEventRegistration(reference.repo, listener, new QuerySpec(reference.path, reference.params));
    ZombieEventManager tracker = ZombieEventManager.instance;
    // The tracker's map is keyed by registration: this registration goes into the found or newly
    // created list, and a query with non-default params also adds it to the list for the plain
    // path query.
    synchronized (tracker.registrations) {
      List<EventRegistration> registrations = tracker.registrations.get(registration);
      if (registrations == null) {
        registrations = new ArrayList<>();
        tracker.registrations.put(registration, registrations);
      }
      registrations.add(registration);
      if (!registration.getQuery().isDefault()) {
        EventRegistration defaultRegistration =
            registration.copyFor(QuerySpec.forPath(registration.getQuery().path));
        List<EventRegistration> defaultRegistrations = tracker.registrations.get(defaultRegistration);
        if (defaultRegistrations == null) {
          defaultRegistrations = new ArrayList<>();
          tracker.registrations.put(defaultRegistration, defaultRegistrations);
        }
        defaultRegistrations.add(registration);
      }
      // The asserts throw if this registration is already zombied or already tracked, so each
      // registration object can pass through this block only once.
      registration.userInitiated = true;
      Utilities.hardAssert(!registration.isZombied(), "");
      Utilities.hardAssert(registration.tracker == null, "");
      registration.tracker = tracker;
    }
    // The listener is tracked first, then the reference and registration are handed to a
    // RegistrationTask on the repo's own scheduler.
    reference.repo.schedule(new RegistrationTask(reference, registration));
  }

  // Singleton instance getter
  public static synchronized MainApp getInstance() {
    // Only the read is synchronized; this returns null if called before onCreate has run.
    return instance;
  }
}
