/*
 * Shows an ad's surface consistency table with Compose. The fragment gets its ConsistencyViewModel
 * from a factory and hosts a ComposeView. ConsistencyTable lays out, in order, the title, a bold
 * header, the body rows, and a bold total row, with dividers around the body.
 */
package app.consistency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dispatch4.SwitchFunction

/**
 * Shows the surface consistency table of an ad, passed under "arg_consistency"; the fragment
 * cannot start without it.
 */
class ConsistencyFragment : Fragment() {
    private val viewModel: ConsistencyViewModel by viewModels {
        viewModelFactory {
            // Runs only when the fragment's view model store has no ConsistencyViewModel yet, so a
            // view model kept across configuration changes is reused. The result of SwitchFunction
            // is cast to ConsistencyViewModel.
            initializer { SwitchFunction(this@ConsistencyFragment, 16).invoke(null) as ConsistencyViewModel }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // MaterialTheme supplies the typography that the title's titleLarge style reads.
            setContent { MaterialTheme { ConsistencyTable(viewModel) } }
        }
}

@Composable
private fun ConsistencyTable(viewModel: ConsistencyViewModel) {
    // Scrolling comes before padding, so the 16dp padding scrolls with the table.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(viewModel.title, style = MaterialTheme.typography.titleLarge)
        TableRow(viewModel.header, bold = true)
        HorizontalDivider()
        viewModel.rows.forEach { TableRow(it, bold = false) }
        HorizontalDivider()
        TableRow(viewModel.total, bold = true)
    }
}

@Composable
private fun TableRow(cells: List<String>, bold: Boolean) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Every cell takes an equal share of the row's width. With three cells, each gets a third,
        // so columns line up only when rows have the same number of cells.
        cells.forEach { cell ->
            Text(
                cell,
                modifier = Modifier.weight(1f),
                fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}
