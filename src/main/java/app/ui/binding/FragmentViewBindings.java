package app.ui.binding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fragment properties holding a view binding for the life of the fragment's view.
 */
public final class FragmentViewBindings {

    private FragmentViewBindings() {
    }

    /**
     * Binding made by {@code binder} from the fragment; {@code onViewDestroyed} gets it when the view is
     * destroyed.
     */
    @SuppressWarnings("unchecked")
    public static ViewBindingProperty<Fragment, ViewBinding> viewBinding(Fragment fragment,
            Function1<Object, Object> binder, Function1<Object, Object> onViewDestroyed) {
        return new ViewBindingProperty<>(
                owner -> (ViewBinding) binder.invoke(owner),
                binding -> {
                    onViewDestroyed.invoke(binding);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Binding made by {@code bind} from the fragment's root view on first read.
     */
    public static <T extends ViewBinding> ViewBindingProperty<Fragment, T> lazy(Fragment fragment,
            Function1<? super View, ? extends T> bind) {
        return new ViewBindingProperty<>(owner -> bind.invoke(owner.requireView()), binding -> Unit.INSTANCE);
    }
}
