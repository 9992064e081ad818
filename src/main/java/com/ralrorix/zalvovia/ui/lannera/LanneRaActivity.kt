/*
 * LED text board: the typed text scrolls across ledBoardContainer at the chosen speed (0 slow,
 * 1 medium, 2 fast) and colour. The play button starts and stops scrolling; the full screen button
 * shows the text large on a black landscape board, and a tap there brings the normal views back
 * (LanneRaClickListener's reset action).
 */
package com.ralrorix.zalvovia.ui.lannera

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.ActivityLanneRaBinding
import lannera.LanneRaAnimatorListener
import lannera.LanneRaClickListener
import lannera.LanneRaSpeedListener
import lannera.LanneRaTranslationListener
import watchers.LedTextWatcher

class LanneRaActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLanneRaBinding
    lateinit var toolbar: Toolbar
    lateinit var ledBoardContainer: FrameLayout
    lateinit var tvLedText: TextView
    lateinit var etInputText: EditText
    lateinit var seekBarSpeed: SeekBar
    lateinit var tvSpeedValue: TextView
    lateinit var btnPlay: Button

    var isRunning = false
    var speed = 1
    var textColor = 0
    private var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        textColor = getColor(R.color.led_red)
        setupViews()
        toolbar.setNavigationOnClickListener(LanneRaClickListener(this, 0))
        etInputText.addTextChangedListener(LedTextWatcher(this, 2))
        seekBarSpeed.setOnSeekBarChangeListener(LanneRaSpeedListener(this))
        setupSeekBar()
        btnPlay.setOnClickListener(LanneRaClickListener(this, 1))
        tvLedText.setTextColor(textColor)
    }

    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }

    /** Inflates the board views, keeping the text shown so far, and wires the option buttons. */
    fun setupViews() {
        val text = if (::tvLedText.isInitialized) tvLedText.text else getString(R.string.led_default_text)
        binding = ActivityLanneRaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.toolbar
        ledBoardContainer = binding.ledBoardContainer
        tvLedText = binding.ledText
        etInputText = binding.etInputText
        seekBarSpeed = binding.seekBarSpeed
        tvSpeedValue = binding.tvSpeedValue
        btnPlay = binding.btnPlay
        tvLedText.text = text
        etInputText.setText(text)
        binding.colorRed.setOnClickListener(LanneRaClickListener(this, 2))
        binding.colorGreen.setOnClickListener(LanneRaClickListener(this, 3))
        binding.colorYellow.setOnClickListener(LanneRaClickListener(this, 4))
        binding.btnFullscreen.setOnClickListener(LanneRaClickListener(this, 5))
    }

    /** A fresh seek bar stands at 0 with the label 慢, so setting speed fires the listener on change. */
    fun setupSeekBar() {
        seekBarSpeed.max = 2
        seekBarSpeed.progress = speed
    }

    fun togglePlayback() {
        if (isRunning) {
            isRunning = false
            btnPlay.setText(R.string.led_play)
            resetSpeed()
        } else if (tvLedText.text.isEmpty()) {
            Toast.makeText(this, R.string.led_empty_text, Toast.LENGTH_SHORT).show()
        } else {
            isRunning = true
            btnPlay.setText(R.string.led_stop)
            applySpeed(tvLedText)
        }
    }

    /** Restarts the scrolling of textView with the duration of the current speed. */
    fun applySpeed(textView: TextView?) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = when (speed) {
                0 -> 10000L
                2 -> 3000L
                else -> 6000L
            }
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // The board text moves across its container; the full screen text across the window.
            addUpdateListener(
                if (textView === tvLedText) LanneRaTranslationListener(this@LanneRaActivity)
                else LanneRaAnimatorListener(this@LanneRaActivity, textView!!)
            )
            start()
        }
    }

    /** Stops the scrolling and puts the board text back at its start. */
    fun resetSpeed() {
        animator?.cancel()
        animator = null
        tvLedText.translationX = 0f
    }

    fun onOptionClicked(id: Int) {
        when (id) {
            R.id.btn_fullscreen -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                val board = TextView(this)
                board.text = tvLedText.text
                board.setTextColor(textColor)
                board.textSize = 120f
                board.setSingleLine()
                val root = FrameLayout(this)
                root.setBackgroundColor(Color.BLACK)
                root.addView(board, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
                // Any id past 5 is the reset action, which brings the normal views back.
                root.setOnClickListener(LanneRaClickListener(this, 6))
                setContentView(root)
                isRunning = true
                applySpeed(board)
            }

            else -> {
                textColor = getColor(
                    when (id) {
                        R.id.color_green -> R.color.led_green
                        R.id.color_yellow -> R.color.led_yellow
                        else -> R.color.led_red
                    }
                )
                tvLedText.setTextColor(textColor)
            }
        }
    }
}
