package app.res2;

import com.hinbook.library.R;

/**
 * R.drawable - the drawables that the social screens name through this holder. Each field is the
 * packaged resource's own id.
 */
public final class DrawableIds {
    public static final int ic_dummy_user = R.drawable.ic_dummy_user;
    public static final int ic_file = R.drawable.ic_file;
    public static final int ic_folder = R.drawable.ic_folder;
    public static final int ic_heart = R.drawable.ic_heart;
    public static final int ic_heart_red = R.drawable.ic_heart_red;
    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_play = R.drawable.ic_play;
    public static final int logo_social = R.drawable.logo_social;
    public static final int retweet = R.drawable.retweet;
    public static final int retweeted = R.drawable.retweeted;
    public static final int rounded_border = R.drawable.rounded_border;
    public static final int rounded_rt_rb_lb_main_color = R.drawable.rounded_rt_rb_lb_main_color;
}
