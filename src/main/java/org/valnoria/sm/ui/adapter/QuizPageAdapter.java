/*
 * Shows one QuizPage view per quiz state in a view pager. The page view is itself the key object
 * returned by instantiateItem, which is why isViewFromObject compares the view with the object and
 * destroyItem removes it by a cast. The state list is held by reference, so its size at each
 * getCount call sets the page count.
 */
package org.valnoria.sm.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.valnoria.sm.ui.QuizScriptureState;
import org.valnoria.sm.ui.widget.QuizPage;

public class QuizPageAdapter extends PagerAdapter
{
	private final List<QuizScriptureState> scriptureStates;

	public QuizPageAdapter(List<QuizScriptureState> scriptureStates)
	{
		this.scriptureStates = scriptureStates;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount()
	{
		return scriptureStates.size();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
	 */
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view.equals(object);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
	 */
	@Override
	public QuizPage instantiateItem(ViewGroup container, int position)
	{
		QuizPage quizPage = new QuizPage(container.getContext());
		quizPage.setQuizScriptureState(scriptureStates.get(position));
		// Under the PagerAdapter contract the adapter adds the page to the container itself, and
		// the same view is returned as the page key.
		container.addView(quizPage);

		return quizPage;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// The object is the QuizPage returned by instantiateItem, so it can be removed from the
		// container directly.
		container.removeView((View) object);
	}
}
