/*
 * View contract the list presenter drives: progress on and off, list rows, short messages.
 */
package cn.telbelix.fragment0;

import java.util.List;

public interface ListView2
{
    void showProgress();
    void hideProgress();
    void showList(List<String> list);
    void showToast(String message);
}
