package com.talsania.chatgpt.ai.chatbot.free.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for fragments built from a ViewBinding. Subclasses supply the binding in createBinding and
 * set up their views in setupViews, which runs once the view exists. While the view exists the
 * fragment is registered with EventBus and receives every posted event in onMessageEvent.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    /**
     * Null until onCreateView; kept after onDestroyView so teardown code can still reach the views.
     */
    @Nullable
    protected T viewBinding;

    public abstract ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState);

    public abstract void setupViews();

    public T getMBaseBinding() {
        return viewBinding;
    }

    public T getBinding() {
        return viewBinding;
    }

    /**
     * Whether the fragment registers with EventBus while its view exists.
     */
    public boolean shouldAutoBind() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        viewBinding = (T) createBinding(inflater, container, savedInstanceState);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        if (shouldAutoBind() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
