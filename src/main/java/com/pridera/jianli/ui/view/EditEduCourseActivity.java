/*
 * Lets the user build a list of course names shown as removable tags in a TagFlowLayout. The list
 * is seeded from the comma-separated "course" Intent extra. The activity and its inner adapter
 * share the hobbyBeans list: the add button appends to it, each tag's delete button removes from
 * it, and each change is followed by notifyDataChanged to redraw. The confirm button joins the
 * list back into a comma-separated string, returns it as the "course" extra with RESULT_OK, and
 * finishes.
 */
package com.pridera.jianli.ui.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.HobbyBean;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.HobbyContract;
import com.pridera.jianli.ui.presenter.HobbyPresenter;
import com.pridera.jianli.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EditEduCourseActivity extends BaseActivity<HobbyPresenter> implements HobbyContract.HobbyView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_hobby_name)
    ClearEditText etHobbyName;
    @BindView(R.id.fl_hobby)
    TagFlowLayout flHobby;
    /**
     * Assigned in initEventAndData before the adapter is attached. MyTagAdapter.getView relies on
     * it being set.
     */
    private LayoutInflater inflater;
    private MyTagAdapter tagAdapter;
    /**
     * The single list backing the tags, read by the adapter and changed by the add, delete and
     * confirm paths.
     */
    private List<HobbyBean> hobbyBeans = new ArrayList<>();
    String course = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_hobby;
    }

    @Override
    protected void initEventAndData() {
        txtTitle.setText("教育课程");
        // The inflater has to exist before setAdapter, because the flow layout may ask the adapter
        // for tag views right away.
        inflater = LayoutInflater.from(this);
        tagAdapter = new MyTagAdapter(hobbyBeans);
        flHobby.setAdapter(tagAdapter);
        etHobbyName.setHint("课程名称");
        // The launching Intent must carry a "course" extra. An empty string leaves the list empty.
        course = getIntent().getExtras().getString("course");
        if (!"".equals(course)) {
            // Splitting "A,B,C" gives three tags. String.split drops trailing empty strings, so
            // "A,B," also gives two, but "A,,B" keeps an empty middle tag.
            String[] courses = course.split(",");
            for (int i = 0; i < courses.length; i++) {
                HobbyBean hobbyBean = new HobbyBean();
                hobbyBean.content = courses[i];
                hobbyBeans.add(hobbyBean);
                tagAdapter.notifyDataChanged();
            }
        }

    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new HobbyPresenter(this, this);
    }


    @OnClick({R.id.txt_back, R.id.img_add, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.img_add:
                // Blank input only shows an error toast, and nothing is added.
                if (TextUtils.isEmpty(etHobbyName.getText().toString())){
                    ToastUtil.showErrorMsg("请输入课程名称");
                    return;
                }
                HobbyBean hobbyBean = new HobbyBean();
                hobbyBean.content = etHobbyName.getText().toString();
                hobbyBeans.add(hobbyBean);
                // The field is cleared after its text is copied into the bean, ready for the next
                // entry.
                etHobbyName.setText("");
                tagAdapter.notifyDataChanged();
                break;
            case R.id.btn_ok:
                String result = "";
                // Puts a comma between entries only, never after the last. For example, tags A, B,
                // C give "A,B,C", and an empty list gives "". Commas inside a tag are not escaped,
                // so splitting the result later would break such a tag into two.
                for (int i =0;i <hobbyBeans.size();i++){
                    if (i == hobbyBeans.size()-1){
                        result += hobbyBeans.get(i).content;
                    }else {
                        result += hobbyBeans.get(i).content+",";
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("course",result);
                // Only this path sets a result. Leaving through txt_back finishes without one, so
                // the caller sees RESULT_CANCELED.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void errorMsg(String error) {

    }

    @Override
    public void showHobbyMsg(HobbyBean hobbyBean) {

    }

    @Override
    public void addHobbySuccess() {

    }

    @Override
    public void editSuccess() {

    }

    @Override
    public void delSuccess() {

    }

    /**
     * Renders each HobbyBean with the item_text layout, hides its txt_skill view, and wires its
     * delete icon to remove that entry from the shared list.
     */
    class MyTagAdapter extends TagAdapter<HobbyBean> {

        public MyTagAdapter(List<HobbyBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, HobbyBean hobbyBean) {


            View view = inflater.inflate(R.layout.item_text, parent, false);
            TextView textView = view.findViewById(R.id.txt_tag);
            textView.setText(hobbyBean.content);
            view.findViewById(R.id.txt_skill).setVisibility(View.GONE);
            view.findViewById(R.id.img_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the view is built. After the removal,
                    // notifyDataChanged rebuilds every tag, so the remaining views get fresh
                    // positions.
                    hobbyBeans.remove(position);
                    notifyDataChanged();
                }
            });
            return view;
        }


    }
}
