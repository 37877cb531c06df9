/*
 * Builds the mine page on top of MineViewModel. onViewCreated creates the view model and gives it
 * the activity and the binding. It registers the view model with ARouteHelper under its class name
 * and wires the buttons to view-model actions. It then starts loading the tasks, the ad config and
 * the account figures. Each new value from getOrderMutableData reloads both the account figures
 * and the task list. Loads go through a LatestLoads tied to the view lifecycle, each under its own
 * name.
 */
package com.obvadex.mine.ui;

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
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.util.LatestLoads;
import com.obvadex.mine.R;
import com.obvadex.mine.bean.TasksListBean;
import com.obvadex.mine.bean.ThirdAdConfigBean;
import com.obvadex.mine.databinding.MineFragmentBinding;
import com.obvadex.mine.viewModel.MineViewModel;

/**
 * The mine tab: account figures, page actions and the task list of MineViewModel.
 */
public class MineFragment extends Fragment {
    /**
     * Null until onViewCreated runs.
     */
    public MineViewModel viewModel;
    /** The currency whose completed conversions the page counts. */
    private static final String COMPLETED_CURRENCY = "coupon";
    private LinearLayout taskList;
    /**
     * Recreated in each onViewCreated with the view's lifecycle owner.
     */
    private LatestLoads loads;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model outlives a recreated view.
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        viewModel.setContext(requireActivity());
        // Points the view model at this view's binding each time the view is created.
        viewModel.dataBinding = MineFragmentBinding.bind(view);
        // Registered under the class name so other screens can look the view model up; onDestroy
        // removes the same key.
        ARouteHelper.bind(MineViewModel.class.getName(), viewModel);
        // Defaults to true, so the red point shows until something stores false under
        // SIGNIN_IS_SHOW_RED_PAINT.
        boolean redPoint = MmkvCache.getInstance().getKv().getBoolean(viewModel.SIGNIN_IS_SHOW_RED_PAINT, true);
        viewModel.dataBinding.redPointView.setVisibility(redPoint ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.tv_user_name).setOnClickListener(viewModel::onClickInfoLogin);
        view.findViewById(R.id.btn_sign_in).setOnClickListener(v -> viewModel.signIn());
        view.findViewById(R.id.btn_setting).setOnClickListener(v -> viewModel.goToSetting());
        view.findViewById(R.id.btn_customer_service).setOnClickListener(v -> viewModel.onClickCustomerService());
        view.findViewById(R.id.btn_invite).setOnClickListener(v -> viewModel.inviteFriends());
        view.findViewById(R.id.btn_exchange_record).setOnClickListener(v -> viewModel.exchangeRecord());
        view.findViewById(R.id.btn_exchange_skin).setOnClickListener(v -> viewModel.gotoH5ExchangeSkin());
        view.findViewById(R.id.btn_gold_detail).setOnClickListener(v -> viewModel.onClickGoldText());
        taskList = view.findViewById(R.id.task_list);

        // The view's lifecycle owner, not the fragment's, so the observe calls below are tied to
        // the view.
        LifecycleOwner owner = getViewLifecycleOwner();
        loads = new LatestLoads(owner);
        loadTasks();
        viewModel.loadThirdAdConfig().observe(owner, configs -> {
            if (configs == null) {
                return;
            }
            // Configs are handled in list order, and an entry with both a resource id and an app
            // id goes to both setters.
            for (ThirdAdConfigBean config : configs) {
                if (!TextUtils.isEmpty(config.getResource_id())) {
                    viewModel.setmVoiceBean(config);
                }
                if (!TextUtils.isEmpty(config.getApp_id())) {
                    viewModel.setmXianwanBean(config);
                }
            }
        });
        // Every order result refreshes the account figures and the task list.
        viewModel.getOrderMutableData().observe(owner, order -> {
            showAccount();
            loadTasks();
        });
        // Runs after the observers are in place; showAccount then makes the first account
        // requests.
        viewModel.getNetData();
        showAccount();
    }

    /** The task list, loaded again after each result so that a task's new status is what a tap sees. */
    private void loadTasks() {
        loads.observe("tasks", viewModel.getTasksList("mine"), bean -> {
            // A null answer or a null task list leaves the rows already shown as they are.
            if (bean != null && bean.tasks != null) {
                // The shared list is emptied before setTaskAddData gets the new tasks, and
                // showTasks draws every row from that list.
                viewModel.tasksList.clear();
                viewModel.setTaskAddData(bean.tasks);
                showTasks();
            }
        });
    }

    /** Score, diamonds, wallet and completed count. */
    private void showAccount() {
        // Each figure has its own name in loads, and every showAccount call requests all four
        // again.
        loads.observe("score", viewModel.getQuery(), query -> {
            // Each figure is written only for a non-null answer; otherwise the old text stays.
            if (query != null) {
                text(R.id.tv_score).setText(getString(R.string.mine_score, query.score));
            }
        });
        loads.observe("diamonds", viewModel.getUserActive(), diamonds -> {
            if (diamonds != null) {
                text(R.id.tv_diamond).setText(getString(R.string.mine_diamond, diamonds));
            }
        });
        loads.observe("wallet", viewModel.requestWalletCurrency(), wallet -> {
            if (wallet != null) {
                text(R.id.tv_wallet).setText(getString(R.string.mine_wallet, wallet.coin, wallet.diamond, wallet.coupon));
            }
        });
        loads.observe("completed", viewModel.requestCompletedNumber(COMPLETED_CURRENCY), completed -> {
            if (completed != null) {
                text(R.id.tv_completed).setText(getString(R.string.mine_completed, completed.num));
            }
        });
    }

    private TextView text(int id) {
        // Looks the view up on the current view, so it must run only while that view exists.
        return requireView().findViewById(id);
    }

    private void showTasks() {
        // Rows are rebuilt from scratch, so a reload does not add to the old ones.
        taskList.removeAllViews();
        for (TasksListBean.TasksBean task : viewModel.tasksList) {
            TextView row = new TextView(requireContext());
            // A task named "Read" with award 50 shows "Read  +50".
            row.setText(task.getName() + "  +" + task.getAward_num());
            // setPadding takes pixels: 24 above and 24 below each row.
            row.setPadding(0, 24, 0, 24);
            // Each row keeps its own task, so a tap reports that task even after the list is
            // reloaded.
            row.setOnClickListener(v -> viewModel.taskItemClick(task));
            taskList.addView(row);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the key bound in onViewCreated; a view recreated before this point binds the
        // same key again.
        ARouteHelper.unBind(MineViewModel.class.getName());
        super.onDestroy();
    }
}
