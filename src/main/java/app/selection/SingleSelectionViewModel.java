package app.selection;

import com.bravera.dorrizo.model.Option;

import i.m.q_2;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The title reads "State" until it is replaced. Options and the selected option start from fixed
 * placeholders.
 */
public final class SingleSelectionViewModel extends ViewModel {

    /**
     * The title.
     */
    public final q_2<String> title = new q_2<String>("State");
    /**
     * a List of options.
     */
    public final q_2<List<Option>> options =
            new q_2<List<Option>>(m.l.d.e_3);
    /**
     * A single option.
     */
    public final q_2<Option> selectedOption =
            new q_2<>(new Option(0, null, null, null, null, 31, null));

}
