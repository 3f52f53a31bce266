/*
 * View model state for a single choice screen, with each value held in LiveData. The title starts
 * as "State", the option list starts empty, and the selected option starts as a default Option.
 */
package app.selection;

import com.bravera.dorrizo.model.Option;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class SingleSelectionViewModel extends ViewModel {

    /**
     * The title.
     */
    public final MutableLiveData<String> title = new MutableLiveData<String>("State");
    /**
     * a List of options.
     */
    public final MutableLiveData<List<Option>> options =
            new MutableLiveData<List<Option>>(kotlin.collections.CollectionsKt.emptyList());
    /**
     * A single option.
     */
    public final MutableLiveData<Option> selectedOption =
            new MutableLiveData<>(new Option());

}
