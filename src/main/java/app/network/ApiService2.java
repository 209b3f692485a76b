package app.network;

import b0.a0.a_2;
import b0.a0.c_2;
import b0.a0.e_2;
import b0.a0.f_2;
import b0.a0.o_2;
import b0.a0.s_2;
import b0.a0.t_2;
import b0.d_2;

import app.radio.model.CategorySection;
import app.radio.model.FeedbackForm;
import app.radio.model.RadioSection;

import com.cyvinia.multiplefmstations.data.network.responses.RFeedback;

import java.util.List;

/**
 * Every endpoint comes from the caller through the "{path}" template, so one interface serves many
 * routes.
 */
public interface ApiService2 {


    @f_2("{path}")
    d_2<List<CategorySection>> fetchCategories(@s_2("path") String path);

    @f_2("{path}")
    d_2<List<RadioSection>> fetchList(@s_2("path") String path);

    @f_2("{path}")
    d_2<List<RadioSection>> fetchListById(@s_2(value = "path", encoded = true) String path, @t_2("id") Integer id);


    @f_2("{path}")
    d_2<RadioSection> fetchItem(@s_2("path") String path);

    @f_2("{path}")
    d_2<RadioSection> fetchDetail(@s_2("path") String path, @t_2("type") String path_type, @t_2("id") String id);


    @o_2("{path}")
    d_2<RFeedback> submitFeedback(@s_2(value = "path", encoded = true) String path, @a_2 FeedbackForm body);


    @e_2
    @o_2("{path}")
    d_2<RFeedback> postRadioToList(@s_2(value = "path", encoded = true) String path, @c_2("radio_list_id") int list_id);
}
