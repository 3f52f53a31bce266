/*
 * Carries a view's parent saved state plus a map from string keys to Bundles through a Parcel.
 * writeToParcel flattens the map into a count, a key array and a Bundle array in matching order.
 * The private Parcel constructor reads them back in the same sequence and rebuilds the map, so the
 * two must change together.
 */
package material.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

/** Saved state that additionally keeps a map of named {@link Bundle}s. */
public class ExtendableSavedState extends AbsSavedState {
  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  /** Called by CREATOR. */
  private ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in,loader);
    // The count that was written first sizes both arrays, and the reads fill them in place, so
    // keys[i] pairs with states[i]; a size of 2, for example, yields two keys and two bundles.
    int size = in.readInt();
    String keys[] = new String[size];
    in.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    int size = this.states.size();
    dest.writeInt(size);
    String keys[] = new String[size];
    Bundle states[] = new Bundle[size];
    // Copying by index keeps each key at the same position as its bundle, which is what the
    // constructor relies on when it pairs them.
    for (int i = 0; i < size; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ExtendableSavedState{");
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" states=");
    sb.append(states);
    sb.append("}");
    return sb.toString();
  }

  public static final Creator<ExtendableSavedState> CREATOR =
      new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }
      };
}
