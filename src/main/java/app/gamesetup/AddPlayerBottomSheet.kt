/*
 * Shows a bottom sheet for creating a player, or for editing the player passed in the "EditPlayer"
 * argument, with a name field and a horizontal colour picker. Typing updates the avatar initial
 * and the save action. The current colour is painted onto the header, toolbar, picture button and
 * status bar by applyColorTheme. Saving reads the stored player list, appends a new player or
 * replaces the edited one in place, writes the list back and notifies the listener. Closing
 * through the navigation icon goes through confirmDismiss, which offers to save only when the form
 * differs from its starting state.
 */
package app.gamesetup

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.firebase.PrefsStore
import app.firebase.TextInputFocusListener
import app.ui.BaseBottomSheet
import app.util.AppUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Player
import com.norvovel.palavrasecreta.models.PlayerColorEnum

class AddPlayerBottomSheet : BaseBottomSheet() {

	private val tag = "AddPlayerBottomSheet"
	/**
	 * Player being edited, or null when creating; whether saving updates or creates depends on
	 * this field alone.
	 */
	var editedPlayer : Player? = null
	/**
	 * Receives the results of savePlayer; when it is null, saving still writes the list but
	 * notifies no one.
	 */
	var listener : PlayerActionListener? = null

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
		// Read before the view exists so that onViewCreated can prefill the name and colour from
		// it.
		arguments?.getParcelable<Player>("EditPlayer")?.also { editedPlayer = it}

		val view = inflater.inflate(R.layout.dialog_add_player, container, false)

		// Resize mode shrinks the sheet's window while the keyboard is up, so the name field stays
		// above it.
		dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

		view.fitsSystemWindows = true
		(activity as AppCompatActivity).supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
		}

		setHasOptionsMenu(true)
		return view
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		// When the dialog appears, this listener expands the sheet fully and turns off dragging.
		dialog?.setOnShowListener(BottomSheetShowListener())

		super.onViewCreated(view, savedInstanceState)

		// ===== Prepare the name input
		val addPlayerNameET = requireView().findViewById<TextInputLayout>(R.id.dialog_add_player_name)
		addPlayerNameET.editText?.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable : Editable?) {
				if (editable != null) {
					// Only the first character of the name becomes the initial; an empty name
					// clears it.
					requireView().findViewById<AppCompatTextView>(R.id.dialog_add_player_initial).text = editable.toString().take(1)
					val saveAction = requireView().findViewById<Toolbar>(R.id.dialog_add_player_toolbar).menu.findItem(R.id.action_save)
					// findItem can return null, hence the safe call; save is enabled only while
					// the name has at least one character.
					saveAction?.isEnabled = editable.isNotEmpty()
				}
			}

			override fun beforeTextChanged(text : CharSequence?, start : Int, count : Int, after : Int) {
				// Nothing to do
			}

			override fun onTextChanged(text : CharSequence?, start : Int, before : Int, count : Int) {
				// Nothing to do
			}
		})

		// ===== Prepare view elements of the toolbar
		val addPlayerToolbar = requireView().findViewById<Toolbar>(R.id.dialog_add_player_toolbar)
		// The up arrow does not close directly; it runs the unsaved-changes check first.
		addPlayerToolbar.setNavigationOnClickListener { confirmDismiss() }
		addPlayerToolbar.title = resources.getString(R.string.gamesetup_player_new)
		addPlayerToolbar.inflateMenu(R.menu.add_player_menu)
		addPlayerToolbar.setOnMenuItemClickListener { item ->
			when (item.itemId) {
				R.id.action_save -> {
					savePlayer()
					// Calls the base dismissal directly, because the data was just saved and the
					// prompt would be pointless.
					super.confirmDismiss()
					return@setOnMenuItemClickListener true
				}
			}
			return@setOnMenuItemClickListener false
		}

		requireView().findViewById<TextInputLayout>(R.id.dialog_add_player_name).apply {
			requestFocus()
			when {
				// With window focus already held, scrolling the field into view is posted so that
				// it runs after layout gives the field its bounds; otherwise the work is left to
				// TextInputFocusListener for when window focus changes.
				hasWindowFocus() -> if (isFocused) post {
					val rect = Rect()
					getHitRect(rect)
					requestRectangleOnScreen(rect)
				}
				else -> viewTreeObserver.addOnWindowFocusChangeListener(TextInputFocusListener(this))
			}
		}

		requireContext().apply {
			val itemLayoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
			requireView().findViewById<RecyclerView>(R.id.dialog_add_player_color_recycler).layoutManager = itemLayoutManager
			// The adapter starts from the edited player's colour, or from null when creating, and
			// reports picks through a handler bound to this sheet.
			requireView().findViewById<RecyclerView>(R.id.dialog_add_player_color_recycler).adapter = ColorAdapter(context!!,
				editedPlayer?.color,
				ColorPickedHandler(this@AddPlayerBottomSheet)
			)
			val colorAdapter = requireView().findViewById<RecyclerView>(R.id.dialog_add_player_color_recycler).adapter as ColorAdapter
			// Bring the selected color into view
			itemLayoutManager.scrollToPositionWithOffset(colorAdapter.selectedColor.ordinal, 0)
			// Paints the starting colour before any pick, so the header matches the selection from
			// the start.
			applyColorTheme(colorAdapter.selectedColor)

			// Add margin decoration to the RecyclerView children
			requireView().findViewById<RecyclerView>(R.id.dialog_add_player_color_recycler).addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(this@apply, 12).toInt()))
		}

		// Setting the text here, after the menu has been inflated, fires the watcher above, so a
		// prefilled name also fills the initial and enables save.
		editedPlayer?.also {
			requireView().findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText?.setText(it.name)
		}
	}

	override fun confirmDismiss() {
		// A blank name counts as unchanged, so an empty form closes without a prompt. When
		// editing, any difference in name or colour counts as a change: for a player named "Ana",
		// the text "Ana " counts as changed. When creating, any non-blank name counts as a change.
		val dataChanged = if (requireView().findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText?.text.toString().isBlank())
			false
		else editedPlayer?.let { player ->
			(requireView().findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText?.text.toString() != player.name) ||
				(
					(requireView().findViewById<RecyclerView>(R.id.dialog_add_player_color_recycler).adapter as ColorAdapter
					).selectedColor != player.color
				)
		} ?: true

		// Both buttons call the base dismissal rather than this override, so the prompt is not
		// shown again.
		if (dataChanged) {
			AlertDialog.Builder(requireContext()).apply {
				setMessage(getText(R.string.gamesetup_player_new_message))
				setNegativeButton(R.string.gamesetup_player_new_negative) { _, _ ->
					super@AddPlayerBottomSheet.confirmDismiss()
				}
				setPositiveButton(R.string.gamesetup_player_new_positive) { _ , _ ->
					savePlayer()
					super@AddPlayerBottomSheet.confirmDismiss()
				}
			}.create().show()
		}
		else super.confirmDismiss()
	}

	fun applyColorTheme(color : PlayerColorEnum) {
		requireView().findViewById<ShapeableImageView>(R.id.dialog_add_player_image).setColorFilter(color.getColor(requireContext()))
		requireView().findViewById<Toolbar>(R.id.dialog_add_player_toolbar).setBackgroundColor(color.getColor(requireContext()))
		requireView().findViewById<FloatingActionButton>(R.id.dialog_add_player_add_picture_fab).backgroundTintList = ColorStateList.valueOf(color.getDarkColor(requireContext()))

		// Status bar takes the dark shade of the player color
		activity?.window?.also {
			// statusBarColor only takes effect while this flag is set on the window.
			it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			it.statusBarColor = color.getDarkColor(requireContext())
		}
		// Clear the light status bar flag of the dialog window
		dialog?.window?.also {
			// Only the light flag is masked out, so the other system UI bits are kept and the
			// icons are drawn light over the dark shade.
			it.decorView?.apply { systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
		}
	}

	fun savePlayer() {
		// A missing stored list is treated as empty.
		val playerList = PrefsStore.Prefs.getList(Player::class.java, "PlayerList")?.toMutableList() ?: mutableListOf<Player>()
		// The id is the last stored player's id plus one, or 1 for an empty list; stored ids [1,
		// 4, 2] give 3, because only the last entry is read.
		val newPlayer = Player(
			if (playerList.isNotEmpty())
				playerList.last().id.inc()
			else 1,
			requireView().findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText?.text.toString(),
			(requireView().findViewById<RecyclerView>(R.id.dialog_add_player_color_recycler).adapter as ColorAdapter).selectedColor,
			null
		)
		// An edit keeps the original id and list position. The old entry is found by equality with
		// editedPlayer and replaced at the same index, and the freshly computed id is dropped.
		editedPlayer?.also {
			val listIndex = playerList.indexOf(it)
			playerList.removeAt(listIndex)
			val updatedPlayer = Player(it.id, newPlayer.name, newPlayer.color, newPlayer.image)
			playerList.add(listIndex, updatedPlayer)
			listener?.onPlayerUpdated(updatedPlayer)
		} ?: playerList.add(newPlayer)
		// The whole list is written back, replacing what was stored.
		PrefsStore.Prefs.put(7, playerList.toList())
		// onPlayerSaved receives the new player after a create and null after an edit, because
		// onPlayerUpdated has already delivered the edited player.
		if (editedPlayer == null) listener?.onPlayerSaved(newPlayer) else listener?.onPlayerSaved(null)
	}

	override fun getScreenName() : String? = tag

	// The base dismissal, without this class's unsaved-changes prompt.
	private fun dismissBase() = super.confirmDismiss()

	companion object {
		const val DEFAULT_INDEX = 0

		/** The discard dialog's OK (DialogConfirmListener): the sheet closes without saving. */
		@JvmStatic
		fun onDiscardConfirmed(sheet : AddPlayerBottomSheet) = sheet.dismissBase()

		/** The same close without saving, under the name DialogClickHandler uses. */
		@JvmStatic
		fun dismissWithoutSaving(sheet : AddPlayerBottomSheet) = sheet.dismissBase()
	}
}
