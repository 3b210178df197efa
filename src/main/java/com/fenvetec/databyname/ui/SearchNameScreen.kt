/*
 * Renders the name-search screen: the top composable collects the view model's UI state and passes
 * it, with the context and view model, to the screen content, while submitName checks the input
 * before it reaches the view model. The age, gender and country sections each switch on a
 * Resource's state. They show a bare prefix before any search, a loading indicator, an error
 * message, or the styled result. Each section wraps its content in a Box at least 32 dp tall, so
 * the row keeps a minimum height as it moves between states. The toPercentage extension formats
 * the gender probability.
 */
package com.fenvetec.databyname.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenvetec.databyname.R
import com.fenvetec.databyname.model.Age
import com.fenvetec.databyname.model.Country
import com.fenvetec.databyname.model.Gender
import com.fenvetec.databyname.ui.theme.AppTheme
import com.fenvetec.databyname.ui.theme.ageYellow
import com.fenvetec.databyname.ui.theme.blue500
import com.fenvetec.databyname.ui.viewmodel.SearchNameViewModel
import com.fenvetec.databyname.util.Resource
import com.fenvetec.databyname.util.ResourceState

@Composable
fun SearchNameScreen(
    modifier: Modifier = Modifier,
    onNavigateToAbout: () -> Unit,
    searchNameViewModel: SearchNameViewModel = viewModel(),
) {
    val context = LocalContext.current
    // The State holder itself is passed on rather than its value, so the value is read inside the
    // content and each new emission of uiState triggers recomposition there.
    val state = searchNameViewModel.uiState.collectAsState()
    AppTheme {
        Surface(
            modifier = modifier.fillMaxSize()
        ) {
            Column {
                // Aligned to the end of the Column, so the button sits at the right in
                // left-to-right layouts, above the content.
                TextButton(onClick = onNavigateToAbout, modifier = Modifier.align(Alignment.End)) {
                    Text(text = "About")
                }
                // SearchNameScreenContent is called with these arguments, and the value it returns
                // is then invoked here with the trailing empty parentheses.
                SearchNameScreenContent(modifier, state, context, searchNameViewModel)()
            }
        }
    }
}

/**
 * Validates the raw text before the view model sees it, so an empty search never starts a request.
 */
internal fun submitName(
    context: Context,
    viewModel: SearchNameViewModel,
    name: String
) {
    // Only a zero-length string counts as empty here; a name of spaces such as "  " passes this
    // check and is submitted.
    if (name.isEmpty()) {
        // The screen's title string is reused as the toast message prompting for a name.
        val message = context.getString(R.string.search_name_title)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    } else {
        viewModel.submitName(name)
    }
}

@Composable
fun AgeSection(
    modifier: Modifier = Modifier,
    resource: Resource<Age>
) {
    Box(
        modifier = modifier
            .heightIn(min = 32.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // All four ResourceState values are matched, so each state of the age result has its own
        // rendering.
        when (resource.resourceState) {
            ResourceState.DEFAULT ->
                Text(
                    text = stringResource(R.string.search_name_age_prediction_prefix),
                    modifier = modifier
                )
            ResourceState.LOADING ->
                CenteredLoadingIndicator()
            // A message carried by the resource takes precedence, and the string resource is shown
            // only when that message is null.
            ResourceState.ERROR ->
                Text(
                    text = resource.message ?: stringResource(R.string.agify_api_limit_error),
                    color = MaterialTheme.colors.error
                )
            ResourceState.SUCCESS -> {
                // A SUCCESS resource is expected to carry data; if data is null, checkNotNull
                // throws IllegalStateException and the composition fails.
                val data = checkNotNull(resource.data)
                // An age of 0 is read as no prediction, so the prefix is followed by the no-record
                // text instead of the number; an age of 34 shows the prefix and then "34" in bold
                // yellow.
                if (data.age == 0) {
                    val noRecord = stringResource(R.string.search_name_age_prediction_prefix) +
                            stringResource(R.string.search_name_no_record)
                    Text(
                        text = noRecord,
                        modifier = modifier
                    )
                } else {
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(R.string.search_name_age_prediction_prefix))
                            withStyle(
                                style = SpanStyle(
                                    color = ageYellow,
                                    fontWeight = FontWeight.Bold,
                                )
                            ) {
                                append(data.age.toString())
                            }
                        },
                        modifier = modifier
                    )
                }
            }
        }
    }
}

@Composable
fun GenderSection(
    modifier: Modifier = Modifier,
    resource: Resource<Gender>
) {
    Box(
        modifier = modifier
            .heightIn(min = 32.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        when (resource.resourceState) {
            ResourceState.DEFAULT ->
                Text(
                    text = stringResource(R.string.search_name_gender_prediction_prefix),
                    modifier = modifier
                )
            ResourceState.LOADING ->
                CenteredLoadingIndicator()
            ResourceState.ERROR ->
                Text(
                    text = resource.message ?: stringResource(R.string.agify_api_limit_error),
                    color = MaterialTheme.colors.error
                )
            ResourceState.SUCCESS -> {
                val data = checkNotNull(resource.data)
                // Only the exact lowercase strings "male" and "female" get a colour; any other
                // value, such as "Male", falls back to the theme's onBackground colour.
                val genderColor: Color =
                    when (data.gender) {
                        "male" -> blue500
                        "female" -> Color.Red
                        else -> MaterialTheme.colors.onBackground
                    }
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.search_name_gender_prediction_prefix))
                        withStyle(
                            style = SpanStyle(
                                color = genderColor,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(data.gender)
                        }
                        // The probability is appended unstyled after the bold gender, giving text
                        // such as the prefix, then "female", then " of 99%".
                        append(" of " + data.probability.toPercentage())
                    },
                    modifier = modifier
                )
            }
        }
    }
}

@Composable
fun CountrySection(
    modifier: Modifier = Modifier,
    resource: Resource<Country>
) {
    Box(
        modifier = modifier
            .heightIn(min = 32.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        when (resource.resourceState) {
            ResourceState.DEFAULT ->
                Text(
                    text = stringResource(R.string.search_name_country_prediction_prefix),
                    modifier = modifier
                )
            ResourceState.LOADING ->
                CenteredLoadingIndicator()
            ResourceState.ERROR ->
                Text(
                    text = resource.message ?: stringResource(R.string.agify_api_limit_error),
                    color = MaterialTheme.colors.error
                )
            ResourceState.SUCCESS -> {
                // The success case stacks the prefix, an 8 dp gap and a scrolling list of
                // countries from the top-left.
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.search_name_country_prediction_prefix),
                        modifier = modifier
                    )
                    Spacer(Modifier.height(8.dp))
                    LazyColumn(
                        modifier = modifier
                    ) {
                        // Unwrapped inside the LazyColumn content lambda, so a null data value
                        // throws while the list content is being built.
                        val data = checkNotNull(resource.data)
                        val content = CountrySectionItemContent(data.country, modifier)
                        // The list has one item for each entry in data.country, and an empty list
                        // shows the prefix with no rows; each index is rendered by the content
                        // object built just above.
                        items(
                            count = data.country.size,
                            contentType = CountrySectionContentTypeLambda(CountrySectionDefaultContentType, data.country)
                        ) { index -> content.invoke(this, index) }
                    }
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    heightDp = 640
)
@Composable
fun SearchNameScreenPreview() {
    // The preview relies on the default viewModel() argument to obtain the view model.
    SearchNameScreen(
        modifier = Modifier.fillMaxWidth(),
        onNavigateToAbout = SearchNameScreenPreviewLambda
    )
}

/**
 * Converts a 0-to-1 fraction to a whole percentage string; for 0.987f, the value is multiplied to
 * 98.7, "%.0f" rounds it to "99", and "%%" adds a literal percent sign, giving "99%".
 */
internal fun Float.toPercentage(): String {
    return "%.0f%%".format(this * 100)
}
