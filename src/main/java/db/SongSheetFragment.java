/*
 * A bottom-sheet fragment that lists song titles and lets the user play one through a host, stop
 * playback or close the sheet. onCreateView binds the close button, stop icon and list, and
 * registers for preference changes and as the stop-icon listener. It also loads songs from
 * MediaStore unless the addSong preference is true. loadSongs queries MediaStore and hands the
 * cursor to a coroutine on the IO dispatcher. onMessageEvent reaches the same path through a
 * sticky event bus subscription made in onStart and dropped in onStop. songTitles, songPaths and
 * songAlbums are parallel lists that row taps index by position.
 */
package db;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.qe1;

import androidx.viewbinding.ViewBindings;

import holder.StopIconHolder;
import holder.StopIconListener;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import eventbus.EventBus;
import eventbus.FindState;
import eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;
import eventbus.Subscription;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponents;

import shaker.kecrekan.instrument.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import settings.PreferenceStore;

public final class SongSheetFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener, StopIconListener {
   public static final int DEFAULT_INDEX = 0;
   public Animation spinAnimation;
   public wa.SongSheetBinding binding;
   public SharedPreferences prefs;
   public ArrayAdapter<?> adapter;
   /**
    * visibleFlag decides in onCreateView whether the stop icon starts visible and spinning; null
    * counts as false.
    */
   public final Boolean visibleFlag;
   /**
    * host may be null, as with the no-argument constructor, and the click handlers then skip all
    * playback work.
    */
   public final SongPlayerHost host;
   /**
    * songTitles backs the adapter, and songPaths and songAlbums must stay index-aligned with it
    * because row taps read them by position.
    */
   public final ArrayList<String> songTitles;
   public final ArrayList<String> songPaths;
   public final ArrayList<String> songAlbums;
   /**
    * pendingSongs is the list passed to loadSongs from onCreateView.
    */
   public final ArrayList<Object> pendingSongs;

   public SongSheetFragment() {
      // Android recreates fragments through the no-argument constructor, which leaves both
      // visibleFlag and host null.
      this(null, null);
   }

   public SongSheetFragment(Boolean visibleFlag, SongPlayerHost host) {
      this.visibleFlag = visibleFlag;
      this.host = host;
      this.songTitles = new ArrayList<>();
      this.songPaths = new ArrayList<>();
      this.songAlbums = new ArrayList<>();
      this.pendingSongs = new ArrayList<>();
   }

   /**
    * Rebuilds the adapter over songTitles and wires row taps. Does nothing when getActivity() returns null
    * or binding is gone.
    */
   public static final void bindAdapter(SongSheetFragment fragment) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         try {
            // Each call creates a new adapter over the same songTitles list, so entries added to
            // that list show after notifyDataSetChanged.
            ArrayAdapter adapter = fragment.adapter = new ArrayAdapter<>(activity, R.layout.item_simple_song, fragment.songTitles);
            wa.SongSheetBinding binding = fragment.binding;
            AdapterView listView = null;
            ListView list;
            if (binding != null) {
               list = (ListView) binding.listView;
            } else {
               list = null;
            }

            if (list != null) {
               list.setAdapter(adapter);
            }

            ArrayAdapter current = fragment.adapter;
            if (current != null) {
               current.notifyDataSetChanged();
            }

            wa.SongSheetBinding currentBinding = fragment.binding;
            if (currentBinding != null) {
               listView = (ListView) currentBinding.listView;
            }

            if (listView != null) {
               // Each call installs a fresh SongItemClickListener, replacing any earlier one on
               // the list.
               listView.setOnItemClickListener(new SongItemClickListener(fragment));
            }
         } catch (Exception e) {
            logError(String.valueOf(e.getMessage()));
         }
      }
   }

   public static void logError(String message) {
      // A null message is logged as a fixed fallback text instead of passing null to Log.e.
      Log.e("FragmentSheetListSong", message == null ? "Unknown error." : message);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.bottom_sheet_song, container, false);
      // missingId tracks which required view is being looked up, and if any lookup returns null
      // the flow drops to the end, where the exception names that id; for example, a layout
      // lacking ivStop leaves missingId at R.id.ivStop.
      int missingId = R.id.btnCLose;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCLose);
      if (closeButton != null) {
         missingId = R.id.ivStop;
         ImageView stopIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStop);
         if (stopIcon != null) {
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.listView;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.listView);
            if (listView != null) {
               // binding keeps the three views found above, with the root passed in two slots.
               this.binding = new wa.SongSheetBinding(root, closeButton, stopIcon, root, listView, 11, 0);
               // Without an activity, no preferences, listeners, animation or songs are set up,
               // but the view is still returned.
               FragmentActivity activity = getActivity();
               if (activity != null) {
                  try {
                     // prefs is kept so that onPause, onResume and onDestroy can unregister and
                     // re-register this listener.
                     prefs = new PreferenceStore(activity).preferences();
                     prefs.registerOnSharedPreferenceChangeListener(this);
                     // StopIconHolder.listener refers to this fragment until onDestroy sets it back to null.
                     StopIconHolder.listener = this;

                     try {
                        // If the animation fails to load, spinAnimation keeps its previous value
                        // and only a log entry is written.
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
                        animation.setInterpolator(new LinearInterpolator());
                        animation.setStartTime(0L);
                        spinAnimation = animation;
                     } catch (Exception e) {
                        logError(e.getMessage());
                     }

                     // areEqual treats a null visibleFlag as not TRUE, so the icon is hidden in
                     // that case.
                     boolean visible = Intrinsics.areEqual(visibleFlag, Boolean.TRUE);
                     ImageView stop = null;
                     if (visible) {
                        wa.SongSheetBinding current = this.binding;
                        if (current != null) {
                           stop = (ImageView) current.stopIcon;
                        }

                        if (stop != null) {
                           stop.setVisibility(View.VISIBLE);
                        }

                        current = this.binding;
                        if (current != null) {
                           ImageView spinning = (ImageView) current.stopIcon;
                           if (spinning != null) {
                              spinning.setVisibility(View.VISIBLE);
                              spinning.startAnimation(spinAnimation);
                           }
                        }
                     } else {
                        wa.SongSheetBinding current = this.binding;
                        if (current != null) {
                           stop = (ImageView) current.stopIcon;
                        }

                        if (stop != null) {
                           stop.setVisibility(View.GONE);
                        }
                     }

                     wa.SongSheetBinding current = this.binding;
                     if (current != null) {
                        View stopView = (ImageView) current.stopIcon;
                        if (stopView != null) {
                           stopView.setOnClickListener(new SongSheetClickListener(this, 0));
                        }
                     }

                     current = this.binding;
                     if (current != null) {
                        View closeView = (ImageView) current.closeButton;
                        if (closeView != null) {
                           closeView.setOnClickListener(new SongSheetClickListener(this, 1));
                        }
                     }

                     // The new PreferenceStore is not kept, and the addSong flag is read through
                     // the static getPreferences.
                     new PreferenceStore(activity);
                     // Songs load here only while addSong is false or absent, because an absent
                     // key reads as the default false.
                     if (!PreferenceStore.getPreferences().getBoolean("addSong", false)) {
                        ArrayList<Object> songs = pendingSongs;
                        try {
                           loadSongs(songs);
                        } catch (Exception e) {
                           logError(String.valueOf(e.getMessage()));
                        }
                     }
                  } catch (Exception e) {
                     logError(e.getMessage());
                  }
               }

               // binding was assigned above, so checkNotNull passes, and the switch on kind yields
               // root for every value.
               wa.SongSheetBinding current = this.binding;
               Intrinsics.checkNotNull(current);
               RelativeLayout rootView;
               switch (current.kind) {
                  case 10:
                  default:
                     rootView = (RelativeLayout) current.root;
                     break;
               }
               Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
               return rootView;
            }
         }
      }

      // Reached only when a required child view is missing, and the message names that resource;
      // for example, the btnCLose id when the close button is absent.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The stop icon's animation is cleared and the icon hidden before the preference listener is
      // removed.
      hideStopIcon();
      SharedPreferences prefs = this.prefs;
      if (prefs != null) {
         prefs.unregisterOnSharedPreferenceChangeListener(this);
      }

      StopIconHolder.listener = null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Once binding is null, hideStopIcon and bindAdapter find no views and skip their view work.
      binding = null;
   }

   @Override
   public final void onPause() {
      // onPause and onResume unregister and re-register the preference listener. Both do nothing
      // when onCreateView never created prefs.
      super.onPause();
      SharedPreferences prefs = this.prefs;
      if (prefs != null) {
         prefs.unregisterOnSharedPreferenceChangeListener(this);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      SharedPreferences prefs = this.prefs;
      if (prefs != null) {
         prefs.registerOnSharedPreferenceChangeListener(this);
      }
   }

   // Registers the @Subscribe methods of this fragment with the event bus.
   @Override
   public final void onStart() {
      super.onStart();
      EventBus bus = EventBus.getDefault();
      if (AndroidComponents.areAvailable()) {
         AndroidComponents components = AndroidComponents.get();
      }

      bus.subscriberMethodFinder.getClass();
      ConcurrentHashMap cache = SubscriberMethodFinder.METHOD_CACHE;
      // The finder's cache is keyed by class, so the reflection scan below runs only when no entry
      // exists for SongSheetFragment.
      List methods = (List) cache.get(SongSheetFragment.class);
      if (methods == null) {
         FindState state = SubscriberMethodFinder.prepareFindState();
         state.clazz = SongSheetFragment.class;
         state.subscriberClass = SongSheetFragment.class;
         state.skipSuperClasses = false;
         state.subscriberInfo = null;
         // The loop walks from SongSheetFragment up its superclasses and collects subscriber
         // methods at each level.
         while (state.clazz != null) {
            qe1.q(state.subscriberInfo);
            state.subscriberInfo = null;
            Method[] declaredMethods;
            try {
               // If getDeclaredMethods fails, getMethods returns only public methods, inherited
               // ones included. skipSuperClasses is then set, so the superclass walk ends after this class.
               declaredMethods = state.clazz.getDeclaredMethods();
            } catch (Throwable t) {
               try {
                  declaredMethods = state.clazz.getMethods();
               } catch (LinkageError e) {
                  String message = Intrinsics.stringPlus("Could not inspect methods of ".concat(state.clazz.getName()),
                        ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                  throw new EventBusException(message, e);
               }
               state.skipSuperClasses = true;
            }

            int length = declaredMethods.length;
            for (int i = 0; i < length; i++) {
               Method method = declaredMethods[i];
               int modifiers = method.getModifiers();
               // 0x1448 is ABSTRACT 0x400 | SYNTHETIC 0x1000 | BRIDGE 0x40 | STATIC 0x8, so only
               // public instance methods that are neither abstract, bridge nor synthetic qualify.
               if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                  Class[] parameterTypes = method.getParameterTypes();
                  // Only methods with exactly one parameter count, and that parameter's type is
                  // the event type, which is ArrayList for onMessageEvent.
                  if (parameterTypes.length == 1) {
                     Subscribe annotation = method.getAnnotation(Subscribe.class);
                     if (annotation != null) {
                        Class eventType = parameterTypes[0];
                        Map byEventType = state.anyMethodByEventType;
                        Object previous = byEventType.put(eventType, method);
                        // When two methods share an event type, the map entry becomes state and
                        // state.checkAdd decides whether each is kept. A false result for the earlier
                        // method throws.
                        if (previous != null) {
                           if (previous instanceof Method) {
                              if (!state.checkAdd((Method) previous, eventType)) {
                                 throw new IllegalStateException();
                              }
                              byEventType.put(eventType, state);
                           }
                           if (!state.checkAdd(method, eventType)) {
                              continue;
                           }
                        }
                        ThreadMode mode = annotation.threadMode();
                        // Each kept method records its thread mode, priority and sticky flag from
                        // the annotation, so onMessageEvent yields ASYNC and sticky true.
                        state.subscriberMethods.add(new SubscriberMethod(method, eventType, mode, annotation.priority(), annotation.sticky()));
                     }
                  }
               }
            }

            // The walk moves to the superclass unless its name starts with java., javax., android.
            // or androidx., which ends it by clearing clazz; for example, a superclass named
            // androidx.fragment.app.Fragment stops the walk at once.
            if (!state.skipSuperClasses) {
               Class superclass = state.clazz.getSuperclass();
               state.clazz = superclass;
               String name = superclass.getName();
               if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                     && !name.startsWith("androidx.")) {
                  continue;
               }
            }
            state.clazz = null;
         }

         // getMethodsAndRelease returns the collected list, and an empty one throws, so this class
         // must keep at least one public @Subscribe method.
         ArrayList found = SubscriberMethodFinder.getMethodsAndRelease(state);
         methods = found;
         if (found.isEmpty()) {
            throw new EventBusException("Subscriber " + String.valueOf(SongSheetFragment.class)
                  + " and its super classes have no public methods with the @Subscribe annotation");
         }
         // The result is cached, so later onStart calls skip the scan.
         cache.put(SongSheetFragment.class, methods);
      }

      // All subscriptions are added under the bus lock, so unregistration in onStop cannot
      // interleave.
      synchronized (bus) {
         for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) methods) {
            bus.subscribe(this, subscriberMethod);
         }
      }
   }

   // Unregisters this fragment from the event bus.
   @Override
   public final void onStop() {
      super.onStop();
      EventBus bus = EventBus.getDefault();
      synchronized (bus) {
         // bus.typesBySubscriber maps a subscriber to its event types. bus.subscriptionsByEventType
         // maps each event type to its subscriptions.
         List eventTypes = (List) bus.typesBySubscriber.get(this);
         // A missing entry means this fragment is not currently registered, and only a warning is
         // logged.
         if (eventTypes != null) {
            for (Class eventType : (List<Class>) eventTypes) {
               List subscriptions = (List) bus.subscriptionsByEventType.get(eventType);
               if (subscriptions != null) {
                  int size = subscriptions.size();
                  // Removing at i shifts later items left, so i and size both drop by one to
                  // recheck the item now at i; for example, with [this, other], removing index 0
                  // leaves size 1 and rechecks index 0.
                  for (int i = 0; i < size; i++) {
                     Subscription subscription = (Subscription) subscriptions.get(i);
                     if (subscription.subscriber == this) {
                        subscription.active = false;
                        subscriptions.remove(i);
                        i--;
                        size--;
                     }
                  }
               }
            }
            // The subscriber's entry is dropped after all of its subscriptions are removed.
            bus.typesBySubscriber.remove(this);
         } else {
            bus.logger.log(Level.WARNING,
                  "Subscriber to unregister was not registered before: " + String.valueOf(SongSheetFragment.class));
         }
      }
   }

   public final void loadSongs(ArrayList<Object> songs) {
      // The call does nothing when there is no activity.
      Context context = getActivity();
      if (context != null) {
         Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
         ContentResolver resolver = context.getContentResolver();
         Cursor cursor;
         if (resolver != null) {
            // The query asks for all columns and rows of external audio, with no selection or sort
            // order.
            cursor = resolver.query(uri, null, null, null, null);
         } else {
            cursor = null;
         }

         if (cursor == null) {
            // The song event may arrive on a background thread, so the toast goes to the main one.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Something Went Wrong.", Toast.LENGTH_LONG).show());
            return;
         }

         // getColumnIndex returns -1 for a missing column, and the indexes are passed on
         // unchanged.
         int titleIndex = cursor.getColumnIndex("title");
         int pathIndex = cursor.getColumnIndex("_data");
         // The cursor and songs list go to a coroutine on the IO dispatcher, so this method
         // returns before any rows are read.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSongsCoroutine(cursor, this, songs, titleIndex, pathIndex, null));
      }
   }

   /**
    * Stops the spin, then hides the icon. Failures are only logged, so callers such as onDestroy always
    * continue.
    */
   public final void hideStopIcon() {
      try {
         wa.SongSheetBinding current = this.binding;
         if (current != null) {
            View stopView = (ImageView) current.stopIcon;
            if (stopView != null) {
               stopView.clearAnimation();
            }
         }

         // binding is read again rather than reused, and when it is null both steps are skipped.
         wa.SongSheetBinding latest = this.binding;
         ImageView stopIcon;
         if (latest != null) {
            stopIcon = (ImageView) latest.stopIcon;
         } else {
            stopIcon = null;
         }

         if (stopIcon != null) {
            stopIcon.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         logError(e.getMessage());
      }
   }

   /**
    * Sticky with ASYNC delivery, so the bus runs this on a background thread and can deliver an
    * earlier posted list as soon as onStart subscribes.
    */
   @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
   public final void onMessageEvent(ArrayList<Object> songs) {
      // A null list is ignored, and loader failures are logged, not rethrown to the bus.
      if (songs != null) {
         try {
            loadSongs(songs);
         } catch (Exception e) {
            logError(String.valueOf(e.getMessage()));
         }
      }
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
   }

   @Override
   public final void onAttach(Context context) {
      // A null context throws here, before super.onAttach runs.
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
   }
}
