/*
 * Builds the task tab on TaskViewModel. It registers the model with ARouteHelper under two names,
 * loads tasks, quota and third-party ad configs, and puts a guide card on top. Tasks and quota are
 * observed through one LatestLoads under the keys "tasks" and "quota". A score or text change from
 * the model reloads both. A detect result reporting enough active value starts the exchange,
 * clicks go to the model, and onDestroy unregisters both names.
 */
package com.zalsabex.module.task.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.dn.drouter.ARouteHelper;
import com.obvadex.appqmlfl.util.LatestLoads;
import com.obvadex.main.R;
import com.zalsabex.module.task.databinding.ViewitemChangeBinding;
import com.zalsabex.module.task.dto.TasksListBean;
import com.zalsabex.module.task.dto.ThirdAdConfigBean;
import com.zalsabex.module.task.viewmodel.TaskViewModel;

/**
 * The welfare (task) tab: quota, rules, active-value exchange, guide and the task list of
 * TaskViewModel.
 */
public class TaskFragment extends Fragment {
    /** The same welfare page under its other module version's name. */
    public static final String WELFARE_KEY = "com.zalsabex.welfare.viewModel.WelFareViewModel";
    /**
     * Passed both to onClickExchange and to exchangeUserActive, so the button and the exchange
     * that follows detection use the same type, 1.
     */
    private static final int ACTIVE_TYPE = 1;

    public TaskViewModel viewModel;
    private LinearLayout root;
    private LinearLayout taskList;
    private TextView quota;
    private LatestLoads loads;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.task_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The provider is scoped to this fragment, so the model outlives a recreated view.
        // setContext runs again on each view creation with the current activity.
        viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        viewModel.setContext(requireActivity());
        // The model is registered under both names, so a lookup by this class name or by
        // WELFARE_KEY finds the same instance.
        ARouteHelper.bind(TaskViewModel.class.getName(), viewModel);
        ARouteHelper.bind(WELFARE_KEY, viewModel);
        root = view.findViewById(R.id.task_root);
        taskList = view.findViewById(R.id.task_list);
        quota = view.findViewById(R.id.tv_quota);
        view.findViewById(R.id.btn_rule).setOnClickListener(v -> viewModel.onRuleClick());
        view.findViewById(R.id.btn_exchange).setOnClickListener(v -> viewModel.onClickExchange(ACTIVE_TYPE));

        // Observers use the view lifecycle, not the fragment's, so they stop with the view and are
        // not duplicated when the view is created again.
        LifecycleOwner owner = getViewLifecycleOwner();
        loads = new LatestLoads(owner);
        loadTasks();
        // A null list is skipped. Entries are checked in order, and an entry with both fields
        // feeds both setters.
        viewModel.loadThirdAdConfig().observe(owner, configs -> {
            if (configs == null) {
                return;
            }
            for (ThirdAdConfigBean config : configs) {
                if (!TextUtils.isEmpty(config.getResource_id())) {
                    viewModel.setmVoiceBean(config);
                }
                if (!TextUtils.isEmpty(config.getApp_id())) {
                    viewModel.setmXianwanBean(config);
                }
            }
        });
        // A claim or a status update changes the tasks and the figures: both are shown afresh.
        viewModel.getScoreChange().observe(owner, score -> refresh());
        viewModel.getStringLiveData().observe(owner, text -> refresh());
        // Only an enough result starts the exchange. A null result or one that is not enough does
        // nothing here.
        viewModel.getmDetectBeanMutableLiveData().observe(owner, detect -> {
            if (detect != null && detect.enough) {
                viewModel.exchangeUserActive(ACTIVE_TYPE);
            }
        });
        // The card goes in at index 0, above the page content. A tap on the card removes it; v is
        // the card's root, since the listener sits on it.
        viewModel.getChangeBindingMutableLiveData().observe(owner, guide -> {
            root.addView(guide.getRoot(), 0);
            guide.getRoot().setOnClickListener(v -> root.removeView(v));
        });
        // The guide is inflated unattached. The only code here that adds it to the page is the
        // observer above.
        viewModel.showGuide(ViewitemChangeBinding.inflate(getLayoutInflater(), root, false));
        // This is the first quota read; later reads come through refresh.
        showQuota();
    }

    /**
     * Called by both change observers. It reuses the "tasks" and "quota" keys, so each reload goes
     * through the same LatestLoads entries as the first load.
     */
    private void refresh() {
        loadTasks();
        showQuota();
    }

    private void loadTasks() {
        // A null bean leaves both the shown rows and the model's list untouched.
        loads.observe("tasks", viewModel.getTasksList("task"), bean -> {
            if (bean != null) {
                // setTasksList appends: the page shows one load at a time.
                viewModel.getMTasksList().clear();
                viewModel.setTasksList(bean.tasks);
                // Rows are rebuilt from the model's list, not from bean, so they show exactly what
                // setTasksList kept.
                showTasks();
            }
        });
    }

    private void showQuota() {
        loads.observe("quota", viewModel.getUserQuota(), bean -> {
            if (bean != null) {
                // task_quota gets balance, active and diamond in that order. For balance 120,
                // active 30 and diamond 5, its three placeholders receive 120, 30 and 5.
                quota.setText(getString(R.string.task_quota, bean.balance, bean.active, bean.diamond));
            }
        });
    }

    private void showTasks() {
        // Every refresh calls this, so removing all rows first keeps them from stacking up as
        // duplicates.
        taskList.removeAllViews();
        for (TasksListBean.TasksBean task : viewModel.getMTasksList()) {
            // Each row is a plain TextView with 24 px top and bottom padding. Each click lambda
            // captures its own task.
            TextView row = new TextView(requireContext());
            row.setText(task.getName());
            row.setPadding(0, 24, 0, 24);
            // Action 4 is the video row: it has its own entry, the other rows go to taskItemClick.
            row.setOnClickListener(v -> {
                if (task.getAction() == 4) {
                    viewModel.videoItemClick(task);
                } else {
                    viewModel.taskItemClick(task);
                }
            });
            taskList.addView(row);
        }
    }

    @Override
    public void onDestroy() {
        // Both names are unbound in onDestroy, not onDestroyView, so the router keeps handing out
        // the model after the view is gone until the fragment itself is destroyed.
        ARouteHelper.unBind(TaskViewModel.class.getName());
        ARouteHelper.unBind(WELFARE_KEY);
        super.onDestroy();
    }
}
